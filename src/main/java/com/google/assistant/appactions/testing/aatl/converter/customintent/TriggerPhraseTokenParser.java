/*
 * Turns one trigger phrase into a list of tokens. It feeds the characters in order through a
 * TokenBuilder, which moves between nodes of the TriggerPhraseParseGraph starting at its initial
 * node.
 */
package com.google.assistant.appactions.testing.aatl.converter.customintent;

import com.google.android.gms.internal.aatl.zzkz;

import java.util.List;

/**
 * A helper parser class that splits each trigger phrase string into a list of tokens.
 */
public final class TriggerPhraseTokenParser {

  private final TriggerPhraseParseGraph parseGraph;

  private static final int MAX_PART_COUNT = 1000;

  TriggerPhraseTokenParser(TriggerPhraseParseGraph parseGraph) {
    this.parseGraph = parseGraph;
  }

  List<TriggerPhraseParseGraph.Token> parseTokens(String value) {
    TriggerPhraseParseGraph.Node currentNode;
    TriggerPhraseParseGraph.TokenBuilder tokenBuilder = new TriggerPhraseParseGraph.TokenBuilder();

    currentNode = parseGraph.getInitialNode();

    for (char c : value.toCharArray()) {
      currentNode = tokenBuilder.process(c, currentNode);
      // The count is checked after every character, so a phrase is abandoned with zzkz as soon as
      // it has produced more than 1000 tokens, before the rest of it is read.
      if (tokenBuilder.getTokens().size() > MAX_PART_COUNT) {
        // Reject inputs that produce too many tokens.
        throw new zzkz();
      }
    }
    // For an empty string the loop never runs, so flush receives the graph's initial node.
    tokenBuilder.flush(currentNode);
    return tokenBuilder.build();
  }
}
