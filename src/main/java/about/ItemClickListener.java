/*
 * Each link row gets its own listener holding the page and that row's intent.
 */
package about;

import android.content.Intent;
import android.view.View;

/**
 * Opens a link row's intent.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final AboutPage page;
    public final Intent intent;

    public ItemClickListener(AboutPage page, Intent intent) {
        this.page = page;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        // The intent is started from the page's context, not from the tapped view's.
        this.page.context.startActivity(this.intent);
    }
}
