// Stand-in for trestle's Span (com.etiennelawlor:trestle, not served): one piece of text with its relative size and
// foreground colour resource, made by Span.Builder.
package com.etiennelawlor.trestle.library;

/**
 * Builder values left unset stay 0, and a Span only holds its values: nothing here applies the
 * size or colour to any text.
 */
public class Span {
    final String text;
    final float relativeSize;
    final int foregroundColor;

    private Span(Builder builder) {
        text = builder.text;
        relativeSize = builder.relativeSize;
        foregroundColor = builder.foregroundColor;
    }

    public static class Builder {
        private final String text;
        private float relativeSize;
        private int foregroundColor;

        public Builder(String text) {
            this.text = text;
        }

        public Builder relativeSize(float relativeSize) {
            this.relativeSize = relativeSize;
            return this;
        }

        /** A colour resource id. */
        public Builder foregroundColor(int foregroundColor) {
            this.foregroundColor = foregroundColor;
            return this;
        }

        public Span build() {
            return new Span(this);
        }
    }
}
