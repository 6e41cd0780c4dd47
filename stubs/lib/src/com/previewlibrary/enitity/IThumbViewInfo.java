// Stand-in for ZoomPreviewPicture's IThumbViewInfo: one picture to preview (the app's UserViewInfo implements it).
package com.previewlibrary.enitity;

public interface IThumbViewInfo {
    String getUrl();
}
