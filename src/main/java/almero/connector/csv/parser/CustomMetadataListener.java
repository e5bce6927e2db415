package almero.connector.csv.parser;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link CustomMetadataParser}.
 */
public interface CustomMetadataListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link CustomMetadataParser#columnMapper}.
	 *
	 * @param ctx the parse tree
	 */
	void enterColumnMapper(CustomMetadataParser.ColumnMapperContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomMetadataParser#columnMapper}.
	 *
	 * @param ctx the parse tree
	 */
	void exitColumnMapper(CustomMetadataParser.ColumnMapperContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomMetadataParser#columnMapperWithCode}.
	 *
	 * @param ctx the parse tree
	 */
	void enterColumnMapperWithCode(CustomMetadataParser.ColumnMapperWithCodeContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomMetadataParser#columnMapperWithCode}.
	 *
	 * @param ctx the parse tree
	 */
	void exitColumnMapperWithCode(CustomMetadataParser.ColumnMapperWithCodeContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomMetadataParser#customMetadataList}.
	 *
	 * @param ctx the parse tree
	 */
	void enterCustomMetadataList(CustomMetadataParser.CustomMetadataListContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomMetadataParser#customMetadataList}.
	 *
	 * @param ctx the parse tree
	 */
	void exitCustomMetadataList(CustomMetadataParser.CustomMetadataListContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomMetadataParser#customMetadata}.
	 *
	 * @param ctx the parse tree
	 */
	void enterCustomMetadata(CustomMetadataParser.CustomMetadataContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomMetadataParser#customMetadata}.
	 *
	 * @param ctx the parse tree
	 */
	void exitCustomMetadata(CustomMetadataParser.CustomMetadataContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomMetadataParser#columnRefList}.
	 *
	 * @param ctx the parse tree
	 */
	void enterColumnRefList(CustomMetadataParser.ColumnRefListContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomMetadataParser#columnRefList}.
	 *
	 * @param ctx the parse tree
	 */
	void exitColumnRefList(CustomMetadataParser.ColumnRefListContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomMetadataParser#columnRef}.
	 *
	 * @param ctx the parse tree
	 */
	void enterColumnRef(CustomMetadataParser.ColumnRefContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomMetadataParser#columnRef}.
	 *
	 * @param ctx the parse tree
	 */
	void exitColumnRef(CustomMetadataParser.ColumnRefContext ctx);

	/**
	 * Enter a parse tree produced by {@link CustomMetadataParser#identifier}.
	 *
	 * @param ctx the parse tree
	 */
	void enterIdentifier(CustomMetadataParser.IdentifierContext ctx);

	/**
	 * Exit a parse tree produced by {@link CustomMetadataParser#identifier}.
	 *
	 * @param ctx the parse tree
	 */
	void exitIdentifier(CustomMetadataParser.IdentifierContext ctx);
}
