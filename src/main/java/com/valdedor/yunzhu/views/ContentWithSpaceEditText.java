/*
 * EditText that groups phone, bank card or ID numbers into space-separated blocks as the user
 * types. The content type, from the contentType attribute or setContentType, fixes the length
 * limit, allowed characters and keyboard class, and needsSpaceAt says which 1-based positions hold
 * a space. A TextWatcher records each change in onTextChanged, then afterTextChanged strips and
 * reinserts the spaces and places the cursor. getTextWithoutSpace returns the text with the
 * separators removed.
 */
package com.valdedor.yunzhu.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import com.valdedor.yunzhu.R;

/**
 * 分段输入EditText
 */
public class ContentWithSpaceEditText extends AppCompatEditText {

    /**
     * 输入类型0：手机号码，1：银行卡号，2：身份证号码
     */
    private int contentType;

    /**
     * 允许输入的字符串
     */
    private String allowedChars;

    /**
     * 最大长度
     */
    private int maxLength = 50;

    public ContentWithSpaceEditText(Context context) {
        this(context, null);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.ContentWithSpaceEditText, 0, 0);
        // Without the attribute the type defaults to 0, phone.
        contentType = typedArray.getInt(R.styleable.ContentWithSpaceEditText_contentType, 0);
        typedArray.recycle();

        applyContentType();

        // 设置单行输入
        setSingleLine();
        addTextChangedListener(textWatcher);
    }

    /**
     * allowedChars is set before setInputType so the override installs the matching key listener;
     * the length filter replaces any existing filters, and an unknown type keeps the earlier
     * limits.
     */
    private void applyContentType() {
        if (contentType == 0) {
            maxLength = 13;
            allowedChars = "0123456789 ";
            setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (contentType == 1) {
            maxLength = 31;
            allowedChars = "0123456789 ";
            setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (contentType == 2) {
            maxLength = 21;
            allowedChars = null;
            setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // 设置长度过滤器
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * The requested type is overridden for types 0 to 2, and a digits listener limits keys to
     * digits and space unless allowedChars is null or empty, as for ID numbers.
     */
    @Override
    public void setInputType(int type) {
        if (contentType == 0 || contentType == 1) {
            type = InputType.TYPE_CLASS_NUMBER;
        } else if (contentType == 2) {
            type = InputType.TYPE_CLASS_TEXT;
        }
        super.setInputType(type);
        if (!TextUtils.isEmpty(allowedChars)) {
            setKeyListener(DigitsKeyListener.getInstance(allowedChars));
        }
    }

    /**
     * 设置输入类型
     *
     * @param type 0：手机号码，1：银行卡号，2：身份证号码
     */
    public void setContentType(int type) {
        this.contentType = type;
        applyContentType();
    }

    private int start;
    private int count;
    private int beforeLength;

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ContentWithSpaceEditText.this.start = start;
            beforeLength = before;
            ContentWithSpaceEditText.this.count = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) return;
            // True when the change ends before the end of the text, that is an edit in the middle.
            boolean isDelete = start + count < s.length();
            // For an edit at the end, checks whether the new last character sits on a space slot,
            // such as the fourth digit of a phone number.
            boolean isLastSpace = !isDelete && needsSpaceAt(s.length());

            // Single-character edits at the end that miss a space slot need no reformat.
            if (!isDelete && !isLastSpace && count <= 1) {
                return;
            }
            String text = s.toString();
            text = text.replace(" ", "");
            StringBuilder sb = new StringBuilder();
            int gap = 0;
            for (int i = 0; i < text.length(); i++) {
                sb.append(text.substring(i, i + 1));
                // After appending character i the next 1-based position is i + gap + 2; for a
                // phone number this puts spaces at 4 and 9, giving 123 4567 8901 within the
                // 13-character limit.
                if (needsSpaceAt(i + gap + 2)) {
                    sb.append(" ");
                    gap++;
                }
            }
            // The listener is detached while the text is replaced, so the replacement does not
            // re-enter afterTextChanged.
            removeTextChangedListener(textWatcher);
            s.replace(0, s.length(), sb);
            // End edits and pastes move the cursor to the end, capped at maxLength; middle edits
            // keep it near the edit point, stepping past a space that lands there and clamped at
            // 0.
            if (!isDelete || count > 1) {
                setSelection(s.length() > maxLength ? maxLength : s.length());
            } else {
                if (count == 0) {
                    if (needsSpaceAt(start - beforeLength + 1)) {
                        setSelection(start - beforeLength > 0 ? start - beforeLength : 0);
                    } else {
                        setSelection(Math.max(0, start - beforeLength + 1 > s.length() ? s.length() : start - beforeLength + 1));
                    }
                } else {
                    if (needsSpaceAt(start - beforeLength + count)) {
                        setSelection(Math.max(0, start + count - beforeLength + 1 < s.length() ? start + count - beforeLength + 1 : s.length()));
                    } else {
                        setSelection(Math.max(0, start + count - beforeLength));
                    }
                }
            }
            addTextChangedListener(textWatcher);
        }
    };

    /**
     * 获取不带空格的输入字符串
     */
    public String getTextWithoutSpace() {
        String text = super.getText().toString();
        text = text.replace(" ", "");
        return text;
    }

    /**
     * Content types other than 0, 1 and 2 never get a space.
     */
    private boolean needsSpaceAt(int i) {
        if (contentType == 0) {
            return isSpaceAtPhonePosition(i);
        } else if (contentType == 1) {
            return isSpaceEveryFive(i);
        } else if (contentType == 2) {
            return isSpaceAtIdPosition(i);
        }
        return false;
    }

    private boolean isSpaceAtPhonePosition(int i) {
        if (i < 4) return false;
        if (i == 4) return true;
        return (i + 1) % 5 == 0;
    }

    /**
     * Bank card numbers group in fours, with spaces at positions 5, 10, 15 and so on.
     */
    private boolean isSpaceEveryFive(int i) {
        return (i % 5) == 0;
    }

    /**
     * A space at 7 and then every 5 positions gives blocks of 6, 4, 4 and 4 that fill the
     * 21-character limit.
     */
    private boolean isSpaceAtIdPosition(int i) {
        if (i <= 6) return false;
        if (i == 7) return true;
        return (i - 2) % 5 == 0;
    }
}
