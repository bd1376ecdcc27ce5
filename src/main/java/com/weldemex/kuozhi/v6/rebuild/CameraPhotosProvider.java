/*
 * A distinct FileProvider subclass that adds no behavior of its own.
 */
package com.weldemex.kuozhi.v6.rebuild;

import androidx.core.content.FileProvider;

public class CameraPhotosProvider extends FileProvider {
}
