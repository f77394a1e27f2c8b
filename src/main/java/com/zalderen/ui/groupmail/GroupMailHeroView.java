/*
 * Compound view that inflates the hero layout into itself and shows a title string in its
 * MediumTextView.
 */
package com.zalderen.ui.groupmail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.R;

import com.zalderen.util.custom_views.MediumTextView;

public class GroupMailHeroView extends RelativeLayout {

    public GroupMailHeroView(Context context) {
        super(context);
        init();
    }

    public GroupMailHeroView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GroupMailHeroView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The id is taken from the imported butterknife.R, while the layout below is referenced
     * through the app's own R class.
     */
    @BindView(R.id.title)
    MediumTextView title;

    private void init() {
        inflate(getContext(), com.zalderen.R.layout.group_mail_hero,this);
        ButterKnife.bind(this,this);

    }

    /**
     * Null or empty text keeps whatever title is already shown.
     */
    public void setText(String text) {
        if(!TextUtils.isEmpty(text)) {
            title.setText(text);
        }
    }
}
