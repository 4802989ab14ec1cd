/*
 * RecyclerView adapter that shows a list of MainMenuItem rows, each a card with a title, caption
 * and icon. e inflates a row and checks its child views, d fills a holder from the item at a
 * position and stores that item on the holder, and a returns the list size. A card click goes
 * through DialogClickListener mode 0, which runs the action of the item the holder was last bound
 * to.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewLookup;

import com.obrovia.floatingclock.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import menu.MainMenuItemBinding;

public final class MainMenuAdapter extends RecyclerView.Adapter {
    /**
     * Stored as given; its size and order define the rows.
     */
    public final List<MainMenuItem> menuItems;

    public final class MenuViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until the holder is first bound, and a click before then does nothing.
         */
        public MainMenuItem menuItem;
        public final MainMenuItemBinding binding;

        /**
         * The click listener is set once per holder, not on each bind, and reads menuItem at click
         * time, so it follows rebinding.
         */
        public MenuViewHolder(MainMenuItemBinding mainMenuItemBinding) {
            super((MaterialCardView) mainMenuItemBinding.root);
            this.binding = mainMenuItemBinding;
            ((MaterialCardView) mainMenuItemBinding.root).setOnClickListener(new DialogClickListener(0, this));
        }
    }

    public MainMenuAdapter(List<MainMenuItem> list) {
        super();
        this.menuItems = list;
    }

    @Override
    public final int a() {
        return this.menuItems.size();
    }

    @Override
    public final void d(RecyclerView.ViewHolder viewHolder, int position) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) viewHolder;
        MainMenuItem mainMenuItem = this.menuItems.get(position);
        // Storing the item lets the holder's single listener act on whatever item the holder
        // currently shows.
        menuViewHolder.menuItem = mainMenuItem;
        ((TextView) menuViewHolder.binding.titleTextView).setText(mainMenuItem.title);
        ((TextView) menuViewHolder.binding.captionTextView).setText(mainMenuItem.caption);
        ((AppCompatImageView) menuViewHolder.binding.iconImageView).setImageResource(mainMenuItem.iconResource);
    }

    @Override
    public final RecyclerView.ViewHolder e(RecyclerView recyclerView, int viewType) {
        // Inflated against the RecyclerView as parent but not attached, so the row's layout params
        // come from that parent.
        View root = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_main_menu_item, recyclerView, false);
        // missingId follows each lookup, so the exception names the first missing child.
        int missingId = R.id.captionTextView;
        TextView textView = (TextView) ViewLookup.findChildViewById(root, R.id.captionTextView);
        if (textView != null) {
            missingId = R.id.iconImageView;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewLookup.findChildViewById(root, R.id.iconImageView);
            if (appCompatImageView != null) {
                missingId = R.id.titleTextView;
                TextView textView2 = (TextView) ViewLookup.findChildViewById(root, R.id.titleTextView);
                if (textView2 != null) {
                    return new MenuViewHolder(new MainMenuItemBinding((MaterialCardView) root, textView, appCompatImageView, textView2));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
