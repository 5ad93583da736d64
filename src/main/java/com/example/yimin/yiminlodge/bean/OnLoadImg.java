/*
 * Avatar upload result: a status string, and the uploaded image path two levels down. It is read
 * as getData().getImageAddress().getImageAddress(), because both levels use the name imageAddress.
 */
package com.example.yimin.yiminlodge.bean;

/**
 * 上传头像的结果
 */
public class OnLoadImg {

    private String status;
    private ImgData data;

    public String getStatus() {
        return status;
    }

    public ImgData getData() {
        return data;
    }

    public class ImgData {
        private ImageAddress imageAddress;

        public ImageAddress getImageAddress() {
            return imageAddress;
        }
    }

    public class ImageAddress {
        private String imageAddress;

        public String getImageAddress() {
            return imageAddress;
        }
    }
}
