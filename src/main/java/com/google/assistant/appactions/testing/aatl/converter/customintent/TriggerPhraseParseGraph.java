/*
 * A character-driven state machine that splits a trigger phrase into TEXT and PARAMETER tokens.
 * Five nodes each hold ordered conditional edges plus a default edge. A TokenBuilder feeds one
 * character at a time through process, starting from getInitialNode; process runs the chosen
 * edge's action on the shared buffer and returns the next node. Each node's onClearBuffer tells
 * flush(Node) how to emit what is still buffered at that node. A backslash escapes '$' and '\',
 * and in "$a:b" only "b" becomes the parameter.
 */
package com.google.assistant.appactions.testing.aatl.converter.customintent;

import static com.google.assistant.appactions.testing.aatl.converter.customintent.Constants.BACKSLASH_ESCAPE_CHAR;
import static com.google.assistant.appactions.testing.aatl.converter.customintent.Constants.COLON_CHAR;
import static com.google.assistant.appactions.testing.aatl.converter.customintent.Constants.DASH_CHAR;
import static com.google.assistant.appactions.testing.aatl.converter.customintent.Constants.DOLLAR_SIGN_AS_CHAR;
import static com.google.assistant.appactions.testing.aatl.converter.customintent.Constants.DOT_CHAR;
import static com.google.assistant.appactions.testing.aatl.converter.customintent.Constants.UNDERSCORE_CHAR;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzjx;
import com.google.android.gms.internal.aatl.zzkg;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class TriggerPhraseParseGraph {
    static TriggerPhraseParseGraph singletonInstance = null;

    private final Node textMatchingNode;
    private final Node escapeCharMatchedNode;
    private final Node dollarSignMatchedNode;
    private final Node parameterMatchingNode;
    private final Node colonMatchedWithinParameterNode;

    TriggerPhraseParseGraph() {
        textMatchingNode = new Node();
        escapeCharMatchedNode = new Node();
        dollarSignMatchedNode = new Node();
        parameterMatchingNode = new Node();
        colonMatchedWithinParameterNode = new Node();

        // The action for edges that simply keep the current character.
        BiConsumer<TokenBuilder, Character> appendToBuffer = TokenBuilder::append;

        // process tries edges in the order they were added and takes the first match; these
        // conditions do not overlap.
        textMatchingNode.addEdge(c -> (c == DOLLAR_SIGN_AS_CHAR), dollarSignMatchedNode);
        textMatchingNode.addEdge(c -> (c == BACKSLASH_ESCAPE_CHAR), escapeCharMatchedNode);
        // Any other character stays in the text buffer and loops back to this node.
        textMatchingNode.setDefaultEdgeWithExit(textMatchingNode, appendToBuffer);
        textMatchingNode.setOnClearBuffer(tokenBuilder -> {
           tokenBuilder.flush(TokenType.TEXT);
        });

        // "\$" yields a literal '$' and "\\" a literal '\'. The escaping backslash itself is never
        // stored.
        escapeCharMatchedNode.addEdge(c -> (c == DOLLAR_SIGN_AS_CHAR || c == BACKSLASH_ESCAPE_CHAR),
                textMatchingNode, appendToBuffer);
        // Any other character keeps its backslash; for example, "\n" stays as the two characters
        // '\' and 'n' in the text.
        escapeCharMatchedNode.setDefaultEdgeWithExit(textMatchingNode, (tokenBuilder, c) -> {
            tokenBuilder.append(BACKSLASH_ESCAPE_CHAR);
            tokenBuilder.append(c);
        });
        escapeCharMatchedNode.setHasImplicitBuffer(true);
        // The backslash is not in the buffer at this node, so it is appended before flushing. A
        // phrase ending "ab\" flushes the TEXT "ab\".
        escapeCharMatchedNode.setOnClearBuffer(tokenBuilder -> {
            // implicit buffer
            tokenBuilder.append(BACKSLASH_ESCAPE_CHAR);
            tokenBuilder.flush(TokenType.TEXT);
        });

        // A letter after '$' starts a parameter. Pending text is first flushed as its own TEXT
        // token, and the letter becomes the parameter's first character; the '$' is never stored.
        dollarSignMatchedNode.addEdge(this::isValidParameterFirstLetter,
                parameterMatchingNode,
                (tokenBuilder, c) -> {
                    if (tokenBuilder.getBuffer().length() > 0) {
                        tokenBuilder.flush(TokenType.TEXT);
                        tokenBuilder.append(c);
                    } else {
                        tokenBuilder.append(c);
                    }
                });
        // A non-letter after '$' puts the '$' back as text, so "$5" stays the text "$5".
        dollarSignMatchedNode.setDefaultEdgeWithExit(textMatchingNode, (tokenBuilder, c) -> {
            tokenBuilder.append(DOLLAR_SIGN_AS_CHAR);
            tokenBuilder.append(c);
        });
        dollarSignMatchedNode.setHasImplicitBuffer(true);
        // Restores the unstored '$' before flushing. For example, a phrase ending "cost $" flushes
        // the TEXT "cost $".
        dollarSignMatchedNode.setOnClearBuffer(tokenBuilder -> {
            tokenBuilder.append(DOLLAR_SIGN_AS_CHAR);
            tokenBuilder.flush(TokenType.TEXT);
        });

        parameterMatchingNode.addEdge(this::isValidParameterNonFirstLetter, parameterMatchingNode, appendToBuffer);
        // No action on ':', so the buffer keeps the name before the colon until the next character
        // decides what happens to it.
        parameterMatchingNode.addEdge(c -> (c == COLON_CHAR), colonMatchedWithinParameterNode);
        // Both '\' and '$' end the parameter before moving on. For example, "$a$b" gives PARAMETER
        // "a", then PARAMETER "b" when the phrase is flushed.
        parameterMatchingNode.addEdge(c -> (c == BACKSLASH_ESCAPE_CHAR), escapeCharMatchedNode, (tokenBuilder, c) -> {
            tokenBuilder.flush(TokenType.PARAMETER);
        });
        parameterMatchingNode.addEdge(c -> (c == DOLLAR_SIGN_AS_CHAR), dollarSignMatchedNode, (tokenBuilder, c) -> {
            tokenBuilder.flush(TokenType.PARAMETER);
        });
        // Any other character ends the parameter and starts new text with itself, so "$a b" gives
        // PARAMETER "a", then text beginning " b".
        parameterMatchingNode.setDefaultEdgeWithExit(textMatchingNode, (tokenBuilder, c) -> {
            tokenBuilder.flush(TokenType.PARAMETER);
            tokenBuilder.append(c);
        });
        parameterMatchingNode.setOnClearBuffer(tokenBuilder -> {
            tokenBuilder.flush(TokenType.PARAMETER);
        });

        // In "$a:b" the buffered "a" is discarded when 'b' arrives, leaving "b" as the parameter
        // being built.
        colonMatchedWithinParameterNode.addEdge(this::isValidParameterFirstLetter, parameterMatchingNode, (tokenBuilder, c) -> {
            // drop the part before the colon and continue with the part after it
            tokenBuilder.clearBuffer();
            tokenBuilder.append(c);
        });
        // Rebuilds the raw text. For "$a:5" the buffer "a" becomes "$a", then "$a:", then "$a:5",
        // which continues as text.
        colonMatchedWithinParameterNode.setDefaultEdgeWithExit(textMatchingNode, (tokenBuilder, c) -> {
            // move everything back into the text node
            tokenBuilder.getBuffer().insert(0, DOLLAR_SIGN_AS_CHAR);
            tokenBuilder.append(COLON_CHAR);
            tokenBuilder.append(c);
        });
        // The same rebuild when the phrase ends right after the colon, so "$a:" flushes the TEXT
        // "$a:".
        colonMatchedWithinParameterNode.setOnClearBuffer(tokenBuilder -> {
            // move everything back into the text node
            tokenBuilder.getBuffer().insert(0, DOLLAR_SIGN_AS_CHAR);
            tokenBuilder.append(COLON_CHAR);
            tokenBuilder.flush(TokenType.TEXT);
        });
    }

    /**
     * Only letters may start a parameter name, so "$1" stays text.
     */
    private boolean isValidParameterFirstLetter(char c) {
        return Character.isLetter(c);
    }

    /**
     * Character.isLetter and Character.isDigit also accept non-ASCII letters and digits.
     */
    private boolean isValidParameterNonFirstLetter(char c) {
        return (c == DOT_CHAR || c == DASH_CHAR || c == UNDERSCORE_CHAR
                || Character.isLetter(c)
                || Character.isDigit(c));
    }

    @NonNull
    public Node getInitialNode() {
        return textMatchingNode;
    }

    enum TokenType {
        TEXT,
        PARAMETER
    }

    abstract static class Token {
        abstract TokenType getType();

        abstract String getValue();

        public static Builder builder() {
            return new AutoValue_TriggerPhraseParseGraph_Token.Builder();
        }

        abstract static class Builder {
            abstract Token build();

            abstract Builder setType(TokenType tokenType);

            abstract Builder setValue(String value);
        }
    }

    /**
     * Holds the characters of the token in progress and the tokens finished so far. Edge actions
     * mutate it as process walks the graph.
     */
    static class TokenBuilder {
        private StringBuilder buffer;
        private final List<Token> tokens;

        TokenBuilder() {
            buffer = new StringBuilder();
            tokens = new ArrayList<>();
        }

        /**
         * Returns the live StringBuilder, which the colon-node actions edit in place. Flush and
         * clearBuffer replace it, so an old reference stops seeing later changes.
         */
        public StringBuilder getBuffer() {
            return buffer;
        }

        public List<Token> getTokens() {
            return tokens;
        }

        /**
         * The default edge is the fallback; the first edge whose condition's apply returns true
         * replaces it. A node with no default edge would throw NullPointerException at onExit when
         * no condition matches.
         */
        public Node process(char c, Node node) {
            Edge defaultEdge = node.getDefaultEdge();
            for (Edge edge : node.getEdges()) {
                if (edge.getCondition().apply(c)) {
                    defaultEdge = edge;
                    break;
                }
            }
            defaultEdge.onExit(this, c);
            return defaultEdge.getNextNode();
        }

        /**
         * With an empty buffer the node's onClearBuffer is called only if the node holds a
         * character implicitly.
         */
        public void flush(Node node) {
            if (buffer.length() <= 0 && !node.hasImplicitBuffer) {
                return;
            }
            node.triggerOnClearBuffer(this);
        }

        /**
         * Emits the buffer as one token of the given type and starts a fresh buffer. An empty
         * buffer emits nothing, so no token is ever empty.
         */
        public void flush(TokenType type) {
            if (buffer.length() <= 0) {
                return;
            }

            Token.Builder tokenBuilder = Token.builder();
            tokenBuilder.setType(type);
            tokenBuilder.setValue(buffer.toString());
            Token token = tokenBuilder.build();
            tokens.add(token);
            buffer = new StringBuilder();
        }

        /**
         * Discards pending characters without emitting them, as the colon node does when the part
         * after ':' begins.
         */
        public void clearBuffer() {
            buffer = new StringBuilder();
        }

        /**
         * Returns the same live list as getTokens, not a copy.
         */
        public List<Token> build() {
            return tokens;
        }

        public TokenBuilder append(char c) {
            buffer.append(c);
            return this;
        }
    }

    abstract static class Edge {
        abstract zzjx<Character> getCondition();

        abstract Node getNextNode();

        abstract BiConsumer<TokenBuilder, Character> getOnExit();

        abstract TriggerPhraseParseGraph.Edge.Builder toBuilder();

        public static TriggerPhraseParseGraph.Edge.Builder builder() {
            return new AutoValue_TriggerPhraseParseGraph_Edge.Builder();
        }

        /**
         * Runs the stored action; process then moves to getNextNode.
         */
        public void onExit(TokenBuilder tokenBuilder, Character c) {
            getOnExit().accept(tokenBuilder, c);
        }

        abstract static class Builder {
            abstract Edge build();

            abstract Builder setCondition(zzjx<Character> condition);

            abstract Builder setNextNode(Node node);

            abstract Builder setOnExit(BiConsumer<TokenBuilder, Character> onExit);
        }
    }

    /**
     * Edges are kept in insertion order. defaultEdge and onClearBuffer stay null until set, so
     * triggerOnClearBuffer on a node without a hook throws NullPointerException.
     */
    static class Node {
        List<Edge> edges;
        Edge defaultEdge;
        Consumer<TokenBuilder> onClearBuffer;
        boolean hasImplicitBuffer;

        Node() {
            edges = new ArrayList<>();
        }

        /**
         * This form uses a no-op action, so taking the edge only changes the current node.
         */
        void addEdge(zzjx<Character> condition, Node next) {
            edges.add(Edge.builder()
                    .setCondition(condition)
                    .setNextNode(next)
                    .setOnExit((tokenBuilder, c) -> {})
                    .build());
        }

        void addEdge(zzjx<Character> condition, Node next, BiConsumer<TokenBuilder, Character> onExit) {
            edges.add(Edge.builder()
                    .setCondition(condition)
                    .setNextNode(next)
                    .setOnExit(onExit)
                    .build());
        }

        List<Edge> getEdges() {
            return edges;
        }

        Edge getDefaultEdge() {
            return defaultEdge;
        }

        /**
         * The default edge's condition comes from zzkg.zza(), but process never tests it; the edge
         * is used whenever no listed edge matches.
         */
        void setDefaultEdgeWithExit(Node next, BiConsumer<TokenBuilder, Character> onExit) {
            defaultEdge = Edge.builder()
                    .setCondition(zzkg.zza())
                    .setNextNode(next)
                    .setOnExit(onExit)
                    .build();
        }

        void setHasImplicitBuffer(boolean hasImplicitBuffer) {
            this.hasImplicitBuffer = hasImplicitBuffer;
        }

        void setOnClearBuffer(Consumer<TokenBuilder> onClearBuffer) {
            this.onClearBuffer = onClearBuffer;
        }

        void triggerOnClearBuffer(TokenBuilder tokenBuilder) {
            onClearBuffer.accept(tokenBuilder);
        }
    }
}
