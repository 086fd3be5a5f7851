// Stand-in for the Tencent TBS document reader: an empty FrameLayout that shows nothing; it keeps
// the path of the file it is asked to open.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * View for local office, PDF and text documents.
 */
public class TbsReaderView extends FrameLayout {
    private static final Set<String> READABLE_TYPES = new HashSet<String>(Arrays.asList(
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub"));

    private final ReaderCallback callback;
    private String filePath;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Whether a file of this extension (without the dot, any case) can be opened.
     */
    public boolean preOpen(String fileExt, boolean showPrompt) {
        // showPrompt is ignored here, so no prompt is ever shown.
        return READABLE_TYPES.contains(fileExt.toLowerCase(Locale.ROOT));
    }

    /**
     * Opens the file named by the "filePath" entry of param; the stand-in keeps the path.
     */
    public void openFile(Bundle param) {
        // Nothing is drawn and the callback is never told anything; only the path is stored.
        filePath = param.getString("filePath");
    }

    /**
     * Closes the open file.
     */
    public void onStop() {
        filePath = null;
    }

    /**
     * Told of reader actions.
     */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
