/*
 * The column-spec language: which CSV columns give an item's id, name, description, type code
 * and metadata. A column is referred to by its index, from 0, or by its header's name in quotes.
 */
grammar CustomMetadata;

@header {
import java.util.ArrayList;
import java.util.List;

import almero.connector.csv.ColumnMapper;
import almero.connector.csv.col.*;
}

@members {
private static String unquote(String quoted) {
    return quoted.substring(1, quoted.length() - 1);
}
}

// Business terms: [id = REFS] name = REF [description = REF] METADATA...
columnMapper returns [ColumnMapper mapper]
@init { ColumnMapper.Builder builder = ColumnMapper.builder(); }
    : (ID '=' ids=columnRefList { builder.idColumns($ids.refs); })?
      NAME '=' name=columnRef { builder.nameColumn($name.ref); }
      (DESCRIPTION '=' description=columnRef { builder.descriptionColumn($description.ref); })?
      list=customMetadataList { builder.customMetadataList($list.list); }
      EOF
      { $mapper = builder.build(); }
    ;

// Custom items: [id = REFS] code (= REF [default STRING] | default STRING) name = REF [description = REF] METADATA...
columnMapperWithCode returns [ColumnMapper mapper]
@init { ColumnMapper.Builder builder = ColumnMapper.builder(); }
    : (ID '=' ids=columnRefList { builder.idColumns($ids.refs); })?
      CODE ( '=' code=columnRef { builder.codeColumn($code.ref); } (DEFAULT codeDefault=QUOTED)? | DEFAULT codeDefault=QUOTED )
      { if ($codeDefault != null) builder.codeDefault(unquote($codeDefault.text)); }
      NAME '=' name=columnRef { builder.nameColumn($name.ref); }
      (DESCRIPTION '=' description=columnRef { builder.descriptionColumn($description.ref); })?
      list=customMetadataList { builder.customMetadataList($list.list); }
      EOF
      { $mapper = builder.build(); }
    ;

customMetadataList returns [List<CustomMetadata> list = new ArrayList<>()]
    : (item=customMetadata { $list.add($item.metadata); })*
    ;

customMetadata returns [CustomMetadata metadata]
    : STRING id=identifier '=' col=columnRef { $metadata = new StringCustomMetadata($id.text, $col.ref); }
    | NUMBER id=identifier '=' col=columnRef { $metadata = new NumberCustomMetadata($id.text, $col.ref); }
    | INSTANT id=identifier '=' col=columnRef { $metadata = new InstantCustomMetadata($id.text, $col.ref); }
    | URL id=identifier '=' col=columnRef (LABEL label=columnRef)?
      { $metadata = new UrlCustomMetadata($id.text, $col.ref, $label.ctx != null ? $label.ref : null); }
    ;

columnRefList returns [List<ColumnRef> refs = new ArrayList<>()]
    : first=columnRef { $refs.add($first.ref); } (',' next=columnRef { $refs.add($next.ref); })*
    ;

columnRef returns [ColumnRef ref]
    : INT { $ref = ColumnRef.index(Integer.parseInt($INT.text)); }
    | QUOTED { $ref = ColumnRef.name(unquote($QUOTED.text)); }
    ;

// The key words may name a metadata too.
identifier
    : IDENT | ID | NAME | DESCRIPTION | CODE | DEFAULT | STRING | NUMBER | INSTANT | URL | LABEL
    ;

ID : 'id' ;
NAME : 'name' ;
DESCRIPTION : 'description' ;
CODE : 'code' ;
DEFAULT : 'default' ;
STRING : 'string' ;
NUMBER : 'number' ;
INSTANT : 'instant' ;
URL : 'url' ;
LABEL : 'label' ;

INT : [0-9]+ ;
QUOTED : '"' ~'"'* '"' ;
IDENT : [a-zA-Z_] [a-zA-Z0-9_]* ;
WS : [ \t\r\n]+ -> skip ;
