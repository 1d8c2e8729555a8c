/*
 * Builds a title bar that has a centred title, a text and an icon on each side, a red dot, a
 * progress bar and a bottom divider line, all read from the view_title_bar layout. The constructor
 * first reads the TitleBar styled attributes into fields, then inflates the layout and applies
 * those fields to the child views, so the two steps must stay in that order. Public setters later
 * change text and visibility. Clicks on the left text or icon, or on the right text or icon, go to
 * an OnTitleBarClickListener.
 */
package com.cyrotor.ceh.cmn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrotor.ceh.R;
import com.cyrotor.core.kits.ScreenKits;

/**
 * 自定義title bar
 *
 */
public class MyTitleBar extends RelativeLayout implements View.OnClickListener{


    /**
     * 文字
     */
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvTitle;

    /**
     * 图标
     */
    private ImageView ivLeft;
    private ImageView ivRight;

    private ProgressBar progressBar;

    /**
     * 标题事件监听
     */
    private OnTitleBarClickListener listener;

    // 文字样式
    private int textColor = 0;//字体颜色
    private boolean isVisibilityRedDot = false;//是否显示红点
    private int srcLeft;//左图标
    private int srcRight;//右图标
    private boolean isVisibilityLeftTv = false;//左文字是否显示
    private boolean isVisibilityRightTv = false;//右文字是否显示
    private boolean isVisibilityLeftIv;//左图标是否显示
    private boolean isVisibilityRightIv = false;//右图标是否显示
    private boolean titleTextMarquee = false;//标题是否滚动
    private String title;
    private String textLeft;
    private String textRight;
    private boolean isVisibilityTitle;//title是否显示
    /**
     * Also a colour resource id, resolved when the background is set.
     */
    private int bgColor;//背景色
    private boolean isVisibilityProgress = false;//progress是否显示
    private boolean isCutLineVisibility;//下分割线是否显示

    public void setClickListener(OnTitleBarClickListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setLeftText(int resId) {
        tvLeft.setText(resId);
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public void setRightText(int resId) {
        tvRight.setText(resId);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }


    public void setVisibilityRedDot(boolean visibility) {
        this.isVisibilityRedDot = visibility;
        // INVISIBLE keeps the dot's space in the layout, so nearby views do not shift when it is
        // hidden; the other visibility setters do the same.
        ivRed.setVisibility(visibility ? VISIBLE : INVISIBLE);
    }

    /**
     * 是否显示右边图标
     */
    public void setRightIvVisibility(boolean visibility) {
        this.isVisibilityRightIv = visibility;
        ivRight.setVisibility(visibility ? VISIBLE : INVISIBLE);
    }


    /**
     * 是否显示左边图标
     */
    public void setLeftIvVisibility(boolean visibility) {
        this.isVisibilityLeftIv = visibility;
        ivLeft.setVisibility(visibility ? VISIBLE : INVISIBLE);
    }

    public void setVisibilityProgress(boolean visibility) {
        this.isVisibilityProgress = visibility;
        progressBar.setVisibility(visibility ? VISIBLE : INVISIBLE);
    }

    /**
     * Assigned in initView together with the other child views; setVisibilityRedDot depends on it.
     */
    private ImageView ivRed;

    public MyTitleBar(Context context) {
        this(context, null);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes have to be read first, because initView applies the fields they fill.
        initAttributes(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * 初始化样式属性
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The numbers below are indexes into R.styleable.TitleBar, and each second argument is the
        // default used when the attribute is absent: for example, the left icon shows ic_back and
        // is visible unless configured otherwise.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        title = typedArray.getString(10);
        textLeft = typedArray.getString(7);
        textRight = typedArray.getString(9);
        srcLeft = typedArray.getResourceId(2, R.drawable.ic_back);
        srcRight = typedArray.getResourceId(3, R.mipmap.huaxia_launcher);
        isVisibilityLeftTv = typedArray.getBoolean(11, false);
        isVisibilityRightTv = typedArray.getBoolean(12, false);
        isVisibilityTitle = typedArray.getBoolean(13, true);
        isVisibilityLeftIv = typedArray.getBoolean(4, true);
        isVisibilityRightIv = typedArray.getBoolean(5, false);
        titleTextMarquee = typedArray.getBoolean(8, false);
        textColor = typedArray.getResourceId(6, R.color.black);
        bgColor = typedArray.getResourceId(0, R.color.white);
        isCutLineVisibility = typedArray.getBoolean(1, true);

        // 注意回收
        typedArray.recycle();
    }

    /**
     * 初始化各个view
     */
    private void initView(Context context) {
        // With a root given and attachToRoot set to true, inflate returns the root itself, so
        // header is this title bar and the background set below colours the whole bar.
        View header = LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);

        this.tvTitle = header.findViewById(R.id.tv_middle);
        tvLeft = header.findViewById(R.id.tv_left);
        tvRight = header.findViewById(R.id.tv_right);
        ivLeft = header.findViewById(R.id.iv_left);
        ivRight = header.findViewById(R.id.iv_right);
        ivRed = header.findViewById(R.id.iv_right_red);
        progressBar = header.findViewById(R.id.progressBar);


        // 设置左右图标
        ivLeft.setImageResource(srcLeft);
        ivRight.setImageResource(srcRight);

        // 设置监听
        ivLeft.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        tvTitle.setVisibility(isVisibilityTitle ? VISIBLE : INVISIBLE);
        tvLeft.setVisibility(isVisibilityLeftTv ? VISIBLE : INVISIBLE);
        tvRight.setVisibility(isVisibilityRightTv ? VISIBLE : INVISIBLE);
        ivLeft.setVisibility(isVisibilityLeftIv ? VISIBLE : INVISIBLE);
        ivRight.setVisibility(isVisibilityRightIv ? VISIBLE : INVISIBLE);

        // An empty or missing attribute keeps whatever text the layout already holds.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(textLeft)) {
            tvLeft.setText(textLeft);
        }
        if (!TextUtils.isEmpty(textRight)) {
            tvRight.setText(textRight);
        }
        // Caps the title at three fifths of the width reported by ScreenKits: a width of 1080
        // gives 3 * 1080 / 5.0 = 648.
        tvTitle.setMaxWidth((int) (3 * ScreenKits.getScreenWidth(context) / 5.0));
        setTextMarquee(titleTextMarquee);
        // Turns the stored resource ids into actual colours for the title text and the bar
        // background.
        tvTitle.setTextColor(getResources().getColor(this.textColor));
        header.setBackgroundColor(getResources().getColor(this.bgColor));
        // The divider comes from the inflated layout; like the other views, it is hidden with
        // INVISIBLE.
        header.findViewById(R.id.line).setVisibility(isCutLineVisibility ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 开启文字跑马灯
     */
    private void setTextMarquee(boolean isTextMarquee) {
        // With false nothing changes, so a marquee that was turned on earlier stays on.
        if (isTextMarquee) {
            tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A repeat limit of -1 scrolls forever, and a TextView only runs its marquee while it
            // is focused or selected, which is why both calls follow.
            tvTitle.setMarqueeRepeatLimit(-1);
            tvTitle.requestFocus();
            tvTitle.setSelected(true);
        }
    }

    /**
     * Static helper that sets the title, the marquee and the left icon's visibility in one call on
     * the given bar.
     */
    public static void setTitleBar(MyTitleBar titleBar, String title, boolean title_marquee, boolean ivLeftVisibility) {
        titleBar.setTitle(title);
        titleBar.setTextMarquee(title_marquee);
        titleBar.setLeftIvVisibility(ivLeftVisibility);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped when no listener has been set.
        if (listener == null) {
            return;
        }

        // Left text and left icon share one callback, and so do right text and right icon; a click
        // on any other view id is ignored.
        if (v.getId() == R.id.tv_left || v.getId() == R.id.iv_left) {
            listener.onLeftClicked();
        } else if (v.getId() == R.id.tv_right || v.getId() == R.id.iv_right) {
            listener.onRightClicked();
        }
    }

    /**
     * 标题栏各按钮监听
     */
    public interface OnTitleBarClickListener {

        void onLeftClicked();

        /**
         * Empty by default, so a listener that only cares about the left side needs to implement
         * just onLeftClicked.
         */
        default void onRightClicked() {

        }
    }

}
