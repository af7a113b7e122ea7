/*
 * Builds a node tree from XML tokens with no HTML structure rules. initialiseParse must run first,
 * since it puts the document at the bottom of the element stack and switches output to XML syntax.
 * Each token becomes a node appended through pushNode. Start tags push their element unless
 * self-closing, and end tags pop back to the nearest open element of the same name. Bogus comments
 * starting with ! or ? are re-parsed into declaration nodes.
 */
package parser.xml;

import nodes.CDataNode;
import nodes.Comment;
import nodes.Document;
import nodes.DocumentType;
import nodes.Element;
import nodes.LeafNode;
import nodes.Node;
import nodes.TextNode;
import nodes.XmlDeclaration;
import markup.Markup;
import helper.ErrorLog;

import java.io.Reader;

public class XmlTreeBuilder extends NotificationSetup {

    /**
     * Every insert path ends here, so where a node lands depends only on what currentElement()
     * returns at that moment.
     */
    private void pushNode(Node node) {
        currentElement().appendChild(node);
    }

    @Override
    public AdTemplate defaultSettings() {
        return AdTemplate.XML;
    }

    @Override
    public void initialiseParse(Reader input, String baseUri, AdRecord errors, AdTemplate settings) {
        super.initialiseParse(input, baseUri, errors, settings);
        // With the document at the bottom of the stack, top-level nodes attach to it.
        stack.add(doc);
        doc.outputSettings().syntax(Document.OutputSettings.Syntax.xml);
    }

    /**
     * Always returns true; a token type not listed is logged and otherwise ignored.
     */
    @Override
    public boolean process(Token token) {
        // start tag, end tag, doctype, comment, character, eof
        switch (token.type) {
            case StartTag:
                insert(token.asStartTag());
                break;
            case EndTag:
                popToTag(token.asEndTag());
                break;
            case Comment:
                insert(token.asComment());
                break;
            case Character:
                insert(token.asCharacter());
                break;
            case Doctype:
                insert(token.asDoctype());
                break;
            case EOF:
                break;
            default:
                ErrorLog.log("Unexpected token type: " + token.type);
        }
        return true;
    }

    public Element insert(Token.StartTag startTag) {
        Tag tag = Tag.valueOf(startTag.name(), settings);
        Element el = new Element(tag, baseUri, settings.normalizeAttributes(startTag.attributes));
        pushNode(el);
        // A self-closing element is appended but never pushed, so the nodes after it become its
        // siblings, not its children.
        if (startTag.isSelfClosing()) {
            if (!tag.isKnownSelfClosing()) { // unknown tag, mark it as self closing
                tag.setSelfClosing();
            }
        } else {
            stack.add(el);
        }

        return el;
    }

    /**
     * Example: with stack [doc, a, b, c], end tag a removes c, b and a, leaving [doc]; an end tag
     * x with no open x leaves the stack unchanged. The name is normalised first so it compares the
     * same way nodeName() is stored.
     */
    public final void popToTag(Token.EndTag endTag) {
        String name = settings.normalizeTag(endTag.name);
        Element firstFound = null;

        for (int pos = stack.size() - 1; pos >= 0; pos--) {
            Element next = stack.get(pos);
            if (next.nodeName().equals(name)) {
                firstFound = next;
                break;
            }
        }
        if (firstFound == null) return; // not found, skip to ignore

        // Removing from the top down keeps the remaining indices valid while looping.
        for (int pos = stack.size() - 1; pos >= 0; pos--) {
            Element next = stack.get(pos);
            stack.remove(pos);
            if (next == firstFound) {
                break;
            }
        }
    }

    public void insert(Token.Comment commentToken) {
        Comment comment = new Comment(commentToken.getData());
        LeafNode insert = comment;
        if (commentToken.bogus) { // a bogus comment starting with ! or ? is parsed as an element to read a declaration
            String data = comment.getData();
            // Example: data ?xml version="1.0"? loses its first and last characters and is parsed
            // as <xml version="1.0">. The first element's name and attributes become an
            // XmlDeclaration, flagged by whether the data began with !. If no element results, the
            // plain comment is kept.
            if (data.length() > 1 && (data.startsWith("!") || data.startsWith("?"))) {
                Element doc = Markup.parse("<" + data.substring(1, data.length() - 1) + ">", baseUri, Parser.xmlParser());
                if (doc.childCount() > 0) {
                    Element el = doc.child(0);
                    XmlDeclaration declaration = new XmlDeclaration(settings.normalizeTag(el.tagName()), data.startsWith("!"));
                    declaration.attributes().addAll(el.attributes());
                    insert = declaration;
                }
            }
        }
        pushNode(insert);
    }

    public void insert(Token.Character token) {
        String data = token.getData();
        // A CDATA token becomes a CDataNode; any other character data becomes a TextNode.
        pushNode(token.isCData() ? new CDataNode(data) : new TextNode(data));
    }

    public void insert(Token.Doctype d) {
        // The doctype name is normalised like tag names, and the identifiers and force-quirks flag
        // are copied unchanged.
        DocumentType doctypeNode = new DocumentType(
                settings.normalizeTag(d.getName()),
                d.getPublicIdentifier(), d.getSystemIdentifier());
        doctypeNode.setForceQuirks(d.isForceQuirks());
        pushNode(doctypeNode);
    }
}
