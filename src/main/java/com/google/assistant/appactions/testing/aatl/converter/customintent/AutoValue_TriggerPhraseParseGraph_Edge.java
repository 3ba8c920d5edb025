/*
 * An immutable value holding one transition of the trigger-phrase parse graph: the character test
 * that selects it, the node it leads to, and the action run on the token builder when it is taken.
 * The nested Builder collects the three parts, or copies them from an existing edge through
 * toBuilder, and build refuses to create an edge until all three are set. The constructor is
 * private, so every instance passes through that check. Equality and hashing cover all three
 * fields, so two edges match only when their condition, target node and action are equal.
 */
package com.google.assistant.appactions.testing.aatl.converter.customintent;

import com.google.android.gms.internal.aatl.zzjx;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParseGraph.Edge;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParseGraph.Node;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParseGraph.TokenBuilder;

import java.util.function.BiConsumer;

final class AutoValue_TriggerPhraseParseGraph_Edge extends Edge {

    private final zzjx<Character> condition;

    private final Node nextNode;

    private final BiConsumer<TokenBuilder, Character> onExit;

    /**
     * Only Builder.build calls this, after checking every field, so the stored fields are never
     * null.
     */
    private AutoValue_TriggerPhraseParseGraph_Edge(
            zzjx<Character> condition,
            Node nextNode,
            BiConsumer<TokenBuilder, Character> onExit) {
        this.condition = condition;
        this.nextNode = nextNode;
        this.onExit = onExit;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters, so any Edge with equal parts matches. Node defines no
        // equals, so target nodes are compared by identity.
        if (o instanceof Edge) {
            Edge that = (Edge) o;
            return this.condition.equals(that.getCondition())
                    && this.nextNode.equals(that.getNextNode())
                    && this.onExit.equals(that.getOnExit());
        }
        return false;
    }

    @Override
    zzjx<Character> getCondition() {
        return condition;
    }

    @Override
    Node getNextNode() {
        return nextNode;
    }

    @Override
    BiConsumer<TokenBuilder, Character> getOnExit() {
        return onExit;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in a fixed order: multiply by 1000003, then XOR in the next field's
        // hash. Swapping values between fields therefore changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= condition.hashCode();
        h$ *= 1000003;
        h$ ^= nextNode.hashCode();
        h$ *= 1000003;
        h$ ^= onExit.hashCode();
        return h$;
    }

    @Override
    Builder toBuilder() {
        return new AutoValue_TriggerPhraseParseGraph_Edge.Builder(this);
    }

    @Override
    public String toString() {
        return "Edge{"
                + "condition=" + condition + ", "
                + "nextNode=" + nextNode + ", "
                + "onExit=" + onExit
                + "}";
    }

    static final class Builder extends Edge.Builder {
        private zzjx<Character> condition;
        private Node nextNode;
        private BiConsumer<TokenBuilder, Character> onExit;
        Builder() {
        }
        /**
         * Copy constructor behind toBuilder. The copy can change one field and build a new edge
         * without touching the source edge.
         */
        private Builder(Edge source) {
            this.condition = source.getCondition();
            this.nextNode = source.getNextNode();
            this.onExit = source.getOnExit();
        }
        @Override
        Edge build() {
            // Names every unset property so that one exception reports them all. For example, a
            // builder with only setCondition called fails with "Missing required properties:
            // nextNode onExit".
            String missing = "";
            if (this.condition == null) {
                missing += " condition";
            }
            if (this.nextNode == null) {
                missing += " nextNode";
            }
            if (this.onExit == null) {
                missing += " onExit";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_TriggerPhraseParseGraph_Edge(
                    this.condition,
                    this.nextNode,
                    this.onExit);
        }
        @Override
        Edge.Builder setCondition(zzjx<Character> condition) {
            // The setters reject null at once, so null can reach build only as a field that was
            // never set, never as a stored value.
            if (condition == null) {
                throw new NullPointerException("Null condition");
            }
            this.condition = condition;
            return this;
        }
        @Override
        Edge.Builder setNextNode(Node nextNode) {
            if (nextNode == null) {
                throw new NullPointerException("Null nextNode");
            }
            this.nextNode = nextNode;
            return this;
        }
        @Override
        Edge.Builder setOnExit(BiConsumer<TokenBuilder, Character> onExit) {
            if (onExit == null) {
                throw new NullPointerException("Null onExit");
            }
            this.onExit = onExit;
            return this;
        }
    }

}
