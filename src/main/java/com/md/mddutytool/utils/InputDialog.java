/*
 * Builds and shows a single-line text prompt on the platform AlertDialog. The setters only store
 * values. show() creates a new EditText from them, wraps it in an AlertDialog with the stored
 * title and buttons, and hands each button press or cancel to the matching listener together with
 * the field's current text.
 */
package com.md.mddutytool.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

/**
 * 单行输入对话框：标题、输入框（提示文字、默认文字、最大字数）与确定 / 取消按钮，
 * 按钮与取消回调都会拿到当前输入的文字。
 */
public class InputDialog {

    public interface ButtonActionListener {
        void onClick(CharSequence inputText);
    }

    public interface OnCancelListener {
        void onCancel(CharSequence inputText);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        /**
         * Zero, the default, means no length limit; a filter is installed only for positive
         * values.
         */
        private int maxWords;
        private CharSequence hint;
        private CharSequence defaultText;
        private CharSequence positiveText;
        private ButtonActionListener positiveListener;
        private CharSequence negativeText;
        private ButtonActionListener negativeListener;
        private OnCancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setInputMaxWords(int maxWords) {
            this.maxWords = maxWords;
            return this;
        }

        public Builder setInputHint(CharSequence hint) {
            this.hint = hint;
            return this;
        }

        public Builder setInputDefaultText(CharSequence defaultText) {
            this.defaultText = defaultText;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, ButtonActionListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, ButtonActionListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public AlertDialog show() {
            final EditText input = new EditText(context);
            input.setSingleLine();
            input.setHint(hint);
            if (maxWords > 0) {
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxWords)});
            }
            // The text is set after the filter is installed, so a longer default is cut down: a
            // 12-character default with a limit of 10 keeps 10 characters.
            input.setText(defaultText);
            // Puts the cursor at the end of the default text so that typing appends to it.
            input.setSelection(input.length());
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(input)
                    .setPositiveButton(positiveText, (d, which) -> {
                        // A null listener still lets the button close the dialog. The text passed
                        // is the field's live Editable, not a snapshot.
                        if (positiveListener != null) positiveListener.onClick(input.getText());
                    })
                    .setNegativeButton(negativeText, (d, which) -> {
                        if (negativeListener != null) negativeListener.onClick(input.getText());
                    })
                    .setOnCancelListener(d -> {
                        // Fires when the dialog is cancelled, for example by the back key, and not
                        // for either button, so the negative button and cancelling are handled
                        // separately.
                        if (cancelListener != null) cancelListener.onCancel(input.getText());
                    });
            // Each call creates a new field and dialog, so calling show twice opens two
            // independent prompts.
            return builder.show();
        }
    }
}
