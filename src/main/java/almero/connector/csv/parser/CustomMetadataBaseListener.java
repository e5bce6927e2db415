package almero.connector.csv.parser;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * This class provides an empty implementation of {@link CustomMetadataListener},
 * which can be extended to create a listener which only needs to handle a subset
 * of the available methods.
 */
public class CustomMetadataBaseListener implements CustomMetadataListener {
	/**
	 * {@inheritDoc}
	 * <p>The default implementation does nothing.</p>
	 */
	@Override
	public void enterColumnMapper(CustomMetadataParser.ColumnMapperContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 * <p>The default implementation does nothing.</p>
	 */
	@Override
	public void exitColumnMapper(CustomMetadataParser.ColumnMapperContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 * <p>The default implementation does nothing.</p>
	 */
	@Override
	public void enterColumnMapperWithCode(CustomMetadataParser.ColumnMapperWithCodeContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 * <p>The default implementation does nothing.</p>
	 */
	@Override
	public void exitColumnMapperWithCode(CustomMetadataParser.ColumnMapperWithCodeContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 * <p>The default implementation does nothing.</p>
	 */
	@Override
	public void enterCustomMetadataList(CustomMetadataParser.CustomMetadataListContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 * <p>The default implementation does nothing.</p>
	 */
	@Override
	public void exitCustomMetadataList(CustomMetadataParser.CustomMetadataListContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 * <p>The default implementation does nothing.</p>
	 */
	@Override
	public void enterCustomMetadata(CustomMetadataParser.CustomMetadataContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 * <p>The default implementation does nothing.</p>
	 */
	@Override
	public void exitCustomMetadata(CustomMetadataParser.CustomMetadataContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 * <p>The default implementation does nothing.</p>
	 */
	@Override
	public void enterColumnRefList(CustomMetadataParser.ColumnRefListContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 * <p>The default implementation does nothing.</p>
	 */
	@Override
	public void exitColumnRefList(CustomMetadataParser.ColumnRefListContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 * <p>The default implementation does nothing.</p>
	 */
	@Override
	public void enterColumnRef(CustomMetadataParser.ColumnRefContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 * <p>The default implementation does nothing.</p>
	 */
	@Override
	public void exitColumnRef(CustomMetadataParser.ColumnRefContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 * <p>The default implementation does nothing.</p>
	 */
	@Override
	public void enterIdentifier(CustomMetadataParser.IdentifierContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 * <p>The default implementation does nothing.</p>
	 */
	@Override
	public void exitIdentifier(CustomMetadataParser.IdentifierContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 * <p>The default implementation does nothing.</p>
	 */
	public void enterEveryRule(ParserRuleContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 * <p>The default implementation does nothing.</p>
	 */
	public void exitEveryRule(ParserRuleContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 * <p>The default implementation does nothing.</p>
	 */
	public void visitTerminal(TerminalNode node) {
	}

	/**
	 * {@inheritDoc}
	 * <p>The default implementation does nothing.</p>
	 */
	public void visitErrorNode(ErrorNode node) {
	}
}
