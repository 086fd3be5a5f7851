/*
 * Draws a TextView's text itself, line by line from the view's Layout, stretching soft-wrapped
 * lines across the measured width by adding the same extra space after every character. onDraw
 * walks the layout's lines. Lines that end in a newline go straight to the canvas at the left
 * edge; the rest go to drawJustifiedLine, which draws them one character at a time.
 */
package com.zaltano.framework.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class JustifyTextView extends TextView {

    /**
     * lineIndex, textY, layout and viewWidth are set by onDraw before each drawJustifiedLine call,
     * which reads them instead of taking them as parameters.
     */
    private int lineIndex;
    private int textY;
    private Layout layout;
    private int viewWidth;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // super.onDraw is never called, so the text drawn here replaces TextView's own rendering;
        // the paint first takes the current text colour and drawable state.
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth();
        String text = getText().toString();
        // The first baseline is one text size below the top. It then moves down by getLineHeight
        // per line, and padding is not added.
        textY = 0;
        textY += getTextSize();
        layout = getLayout();
        for (int i = 0; i < layout.getLineCount(); i++) {
            lineIndex = i;
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            String line = text.substring(lineStart, lineEnd);
            float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            if (isSoftWrapped(line)) {
                drawJustifiedLine(canvas, lineStart, line, width);
            } else {
                canvas.drawText(line, 0, textY, paint);
            }
            textY += getLineHeight();
        }
    }

    private void drawJustifiedLine(Canvas canvas, int lineStart, String line, float lineWidth) {
        float x = 0;
        if (hasLeadingIndent(lineStart, line)) {
            canvas.drawText("", x, textY, getPaint());
            x += StaticLayout.getDesiredWidth("", getPaint());
            line = line.substring(3);
        }
        // Extra space per character: for a 300 px view, a 280 px line and 10 characters, (300 -
        // 280) / 10 - 1 = 1 px is added after each character.
        float lineFactor = (viewWidth - lineWidth) / (line.length()) - 1.0f;
        for (int index = 0; index < line.length(); index++) {
            String character = String.valueOf(line.charAt(index));
            float cw = StaticLayout.getDesiredWidth(character, getPaint());
            // The layout's last line gets no extra space, so it keeps natural spacing even though
            // it is routed here.
            if (lineIndex != layout.getLineCount() - 1) {
                canvas.drawText(character, x, textY, getPaint());
                x += cw + lineFactor;
            } else {
                canvas.drawText(character, x, textY, getPaint());
                x += cw;
            }
        }
    }

    private boolean hasLeadingIndent(int lineStart, String line) {
        if (line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ') {
            return true;
        }
        return false;
    }

    /**
     * True for any non-empty line not ending in '\n', which includes the text's last line when it
     * has no trailing newline; empty lines take the plain drawing path.
     */
    private boolean isSoftWrapped(String line) {
        return line.length() != 0 && line.charAt(line.length() - 1) != '\n';
    }

}
