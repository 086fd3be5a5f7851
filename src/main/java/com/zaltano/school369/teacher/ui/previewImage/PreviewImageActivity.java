/*
 * Concrete image preview screen that binds the shared preview activity to this app's
 * PreviewImageBinding layout.
 */
package com.zaltano.school369.teacher.ui.previewImage;

import app.databinding.PreviewImageBinding;

public class PreviewImageActivity extends com.zaltano.acc369common.ui.previewFile.PreviewImageActivity<PreviewImageBinding> {
}
