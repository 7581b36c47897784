// Stands in for androidx ComposeView: runs its content into plain Views, and re-runs it from the root when any snapshot state is written.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public class ComposeView extends FrameLayout {
    final Composer composer = new Composer();
    final Handler handler = new Handler(Looper.getMainLooper());
    Function2 content;
    ObserverHandle observer;
    CoroutineScope scope;
    boolean pending, running;

    public ComposeView(Context context) { super(context); }

    /**
     * Ignored here; androidx ComposeView composes under the given parent context.
     */
    public void setParentCompositionContext(Object parent) {}

    public void setContent(Function2 content) {
        this.content = content;
        observe();
        run();
    }

    void observe() {
        if (observer == null) observer = Snapshot.Companion.registerGlobalWriteObserver(state -> {
            changed();
            return Unit.INSTANCE;
        });
    }

    synchronized void changed() {
        if (pending || running && Looper.myLooper() == Looper.getMainLooper()) return;
        pending = true;
        handler.post(this::run);
    }

    void run() {
        synchronized (this) { pending = false; }
        if (content == null) return;
        if (getContext() instanceof Activity && ((Activity) getContext()).isDestroyed()) {
            dispose();
            return;
        }
        running = true;
        removeAllViews();
        composer.begin(this);
        try {
            content.invoke(composer, 0);
        } finally {
            running = false;
            composer.end();
        }
    }

    CoroutineScope scope() {
        if (scope == null) scope = CoroutineScopeKt.MainScope();
        return scope;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (observer == null && content != null) {
            observe();
            changed();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dispose();
    }

    void dispose() {
        if (observer != null) observer.dispose();
        observer = null;
        composer.used.clear();
        composer.end();
        if (scope != null) CoroutineScopeKt.cancel(scope, null);
        scope = null;
    }
}
