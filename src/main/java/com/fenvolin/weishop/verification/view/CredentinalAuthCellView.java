/*
 * A vertical cell that shows one credential photo with a position caption below it. The
 * constructor inflates the cell layout into this view and can force the image size. The image is
 * then either set from a bitmap or loaded from a URL through the framework's image service.
 */
package com.fenvolin.weishop.verification.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.weishop.image.api.IImageService;
import com.fenvolin.weishop.verification.R;
import com.qualator.framework.Framework;

/**
 * 证件照片格
 */
public class CredentinalAuthCellView extends LinearLayout {

    private ImageView mCredentinalImg;

    private TextView mPositionText;

    /**
     * A width or height that is not positive keeps the image size that the layout gives.
     */
    public CredentinalAuthCellView(Context context, int width, int height) {
        // The layout must be inflated into this view before findViewById can find the image and
        // the text.
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ac_credentinal_cell_item, this);
        mCredentinalImg = (ImageView) findViewById(R.id.credentinal_img);
        mPositionText = (TextView) findViewById(R.id.position_text);
        // Both sizes must be positive. For example, 0 x 200 leaves the layout's size untouched.
        if (width > 0 && height > 0) {
            mCredentinalImg.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        }
    }

    public void setCredentinalImg(Bitmap bitmap) {
        mCredentinalImg.setImageBitmap(bitmap);
    }

    /**
     * The add icon shows as the placeholder until the image service fills the view from the URL.
     */
    public void loadCredentinalImg(Context context, String url) {
        ((IImageService) Framework.service("image_service")).with(context)
                .placeholder(R.drawable.ac_ic_credentinal_add)
                .load(url)
                .into(mCredentinalImg);
    }

    public void setPostionText(String text) {
        mPositionText.setText(text);
    }

    public void setTextVisibility(int visibility) {
        mPositionText.setVisibility(visibility);
    }
}
