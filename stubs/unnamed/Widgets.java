// Stands in for the foundation/material widgets the app's own screens use: containers, text, button, fields, checkbox, WebView, remembered state, launch.
package unnamed;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Widgets {
    /**
     * Takes no modifier, arrangement or alignment, unlike Compose's Column, Row and Box; children
     * are plain LinearLayout or FrameLayout children.
     */
    public static void column(Composer c, Runnable content) { container(c, linear(c, LinearLayout.VERTICAL), content); }

    public static void row(Composer c, Runnable content) { container(c, linear(c, LinearLayout.HORIZONTAL), content); }

    public static void box(Composer c, Runnable content) { container(c, new FrameLayout(c.context()), content); }

    static LinearLayout linear(Composer c, int orientation) {
        LinearLayout l = new LinearLayout(c.context());
        l.setOrientation(orientation);
        return l;
    }

    static void container(Composer c, ViewGroup g, Runnable content) {
        c.push(g);
        c.startGroup(1);
        content.run();
        c.endGroup();
        c.pop();
    }

    public static void text(Composer c, String s) {
        TextView v = new TextView(c.context());
        v.setText(s);
        c.emit(v);
    }

    public static void button(Composer c, String label, Runnable onClick) {
        Button b = new Button(c.context());
        b.setText(label);
        b.setOnClickListener(v -> onClick.run());
        c.emit(b);
    }

    /** A Button labelled with the texts a RowContent lambda emits (a clickable row when it emits other views). */
    public static void button(Composer c, Function3 content, Runnable onClick) {
        LinearLayout row = linear(c, LinearLayout.HORIZONTAL);
        c.views.add(row);
        content.invoke(RowContent.INSTANCE, c, 0);
        c.pop();
        StringBuilder label = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            View v = row.getChildAt(i);
            // Any non-text child makes the whole row a clickable LinearLayout, where Material
            // Button always draws its content inside a button surface.
            if (!(v instanceof TextView)) {
                row.setOnClickListener(x -> onClick.run());
                c.emit(row);
                return;
            }
            label.append(((TextView) v).getText());
        }
        button(c, label.toString(), onClick);
    }

    public static void textField(Composer c, String hint, MutableState state, boolean password) {
        EditText e = new EditText(c.context());
        e.setHint(hint);
        if (password) e.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Object v = state.getValue();
        e.setText(v == null ? "" : v.toString());
        e.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int n) {}

            public void onTextChanged(CharSequence s, int a, int b, int n) {}

            // Writes each edit straight into the state; Compose's TextField only reports edits
            // through onValueChange and shows whatever value it is given.
            public void afterTextChanged(Editable s) { state.setValue(s.toString()); }
        });
        c.emit(e);
    }

    public static void checkbox(Composer c, String label, MutableState state) {
        CheckBox b = new CheckBox(c.context());
        b.setText(label);
        b.setChecked(Boolean.TRUE.equals(state.getValue()));
        b.setOnCheckedChangeListener((v, on) -> state.setValue(on));
        c.emit(b);
    }

    public static void webView(Composer c, String url) {
        WebView w = new WebView(c.context());
        w.getSettings().setJavaScriptEnabled(true);
        w.setWebViewClient(new WebViewClient());
        w.loadUrl(url);
        c.emit(w);
    }

    public static MutableState state(Composer c, Object initial) {
        Object v = c.rememberedValue();
        if (v == Composition.EMPTY) {
            v = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
            c.updateRememberedValue(v);
        }
        return (MutableState) v;
    }

    public static Job launch(Composer c, Function2 block) {
        return BuildersKt.launch(c.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
