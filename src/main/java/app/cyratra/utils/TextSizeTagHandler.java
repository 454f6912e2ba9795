/*
 * Sets an absolute text size on HTML-parsed text marked by custom tags whose name contains
 * "textsize" followed by a size in sp. An opening tag pushes the current text length and the size
 * suffix onto two stacks. The matching closing tag pops both and spans from the saved start to the
 * current end. Because both are stacks, nested tags close innermost first, each with its own size.
 */
package app.cyratra.utils;

import android.text.Editable;
import android.text.Html;
import android.text.style.AbsoluteSizeSpan;

import com.android.youzhuan.application.YouzhuanApplication;

import java.util.Locale;
import java.util.Stack;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.xml.sax.XMLReader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.net.http.AdConstants;
import app.ui.activitystack.Logger2;

public final class TextSizeTagHandler implements Html.TagHandler {
    /**
     * Text offsets where each open textsize tag began. It is pushed together with valueStack on
     * every opening tag.
     */
    public final Stack<Integer> startIndexStack = new Stack();
    public final Stack<String> valueStack = new Stack();

    @Override
    public void handleTag(boolean isOpening, String tag, Editable editable, XMLReader reader) {
        boolean isTextSizeTag;
        if (tag != null) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String lowerTag = tag.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerTag, "(this as java.lang.String).toLowerCase(locale)");
            // Matching ignores case and checks for a substring, so a tag such as TextSize14 also
            // qualifies.
            isTextSizeTag = StringsKt.contains(lowerTag, "textsize", false);
        } else {
            isTextSizeTag = false;
        }

        if (isTextSizeTag) {
            if (isOpening) {
                // With no editable there is no offset to record, so nothing is pushed.
                if (tag == null || editable == null) {
                    return;
                }

                this.startIndexStack.push(editable.length());
                Stack<String> values = this.valueStack;
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                String lowerTag = tag.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerTag, "(this as java.lang.String).toLowerCase(locale)");
                // The size in sp is whatever follows "textsize" in the tag name
                values.push(StringsKt.replace(lowerTag, "textsize", "", false));
            } else if (!this.valueStack.isEmpty()) {
                try {
                    Object value = this.valueStack.pop();
                    Intrinsics.checkNotNullExpressionValue(value, "propertyValue.pop()");
                    // The suffix must be a plain integer: "textsize14" gives 14. A non-numeric
                    // suffix throws here and is logged below, and no span is set.
                    int textSize = Integer.parseInt((String) value);
                    if (editable != null) {
                        YouzhuanApplication application = YouzhuanApplication.instance;
                        Intrinsics.checkNotNull(application);
                        // Converts sp to pixels using the application instance as context, so that
                        // instance must already be set.
                        int size = AutoSizeUtils.sp2px(application, textSize);
                        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
                        Object start = this.startIndexStack.pop();
                        Intrinsics.checkNotNullExpressionValue(start, "startIndex.pop()");
                        int startIndex = ((Number) start).intValue();
                        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended after the closing
                        // tag does not take this size.
                        editable.setSpan(sizeSpan, startIndex, editable.length(), 33);
                    }
                } catch (Exception e) {
                    Logger2.logInfo("HtmlTextSizeHandler", AdConstants.stackTraceOf(e));
                    e.printStackTrace();
                }
            }
        }

    }
}
