package com.zaltano.acc369common;

/**
 * Data-binding property ids that the shared models pass to notifyPropertyChanged. Each value is
 * the id that the generated binding classes compare in their onChange methods.
 */
public class BR {

    // VideoListChildBinding (checked); DataBinderMapper "checked"
    public static final int checked = 9;
    // DataBinderMapper "complete"; no binding class checks it
    public static final int complete = 16;
    // DataBinderMapper "currentLength"; no binding class checks it
    public static final int currentLength = 22;
    // DataBinderMapper "currentSpeed"; no binding class checks it
    public static final int currentSpeed = 23;
    // DownloadingListItemBinding
    public static final int currentSpeedDesc = 24;
    // ActivityDownloadingBinding: summaryText, the delete button (DataBinderMapper "deleteDesc")
    public static final int deleteText = 26;
    // DownloadingListItemBinding
    public static final int desc = 27;
    // DownloadingListItemBinding
    public static final int descColor = 28;
    // ActivityLoginBinding: account desc, the password field (DataBinderMapper "password")
    public static final int description = 64;
    // DownloadListItemBinding, VideoListChildBinding
    public static final int downloadDesc = 30;
    // DownloadListItemBinding, DownloadingListItemBinding, ResourceItemBinding
    public static final int downloadState = 32;
    // ClassModuleItemBinding, ClassModuleHeaderItemBinding
    public static final int iconDrawable = 37;
    // DataBinderMapper "length"; no binding class checks it
    public static final int length = 48;
    // KnowledgeListItemBinding, KnowledgeStatItemBinding
    public static final int open = 60;
    // DownloadingListItemBinding
    public static final int progress = 65;
    // ActivityDownloadingBinding: selectAllText is confirmText, the select-all button (DataBinderMapper "choseDesc")
    public static final int selectAllText = 10;
    // ActivityDownloadingBinding: "all", which switches list and bottom bar (DataBinderMapper "showDelete")
    public static final int selectionMode = 74;
    // ActivityDownloadingBinding: summaryTextEnable (DataBinderMapper "count")
    public static final int selectedCount = 20;
    // ActivityDownloadingBinding: summaryTextColor (DataBinderMapper "tvDeleteColor")
    public static final int selectedCountColor = 89;
    // ActivityLoginBinding: account title, the user name field (DataBinderMapper "name")
    public static final int title = 55;
    // ActivityDownloadingBinding: confirmTextEnable (DataBinderMapper "total")
    public static final int totalCount = 87;
    // ActivityDownloadingBinding: confirmTextColor (DataBinderMapper "tvChoseColor")
    public static final int totalCountColor = 88;
}
