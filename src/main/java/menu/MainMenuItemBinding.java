/*
 * Holds one menu card's views in final fields: the card itself as root, with the title, caption
 * and icon reached directly rather than by id on each bind.
 */
package menu;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of view_main_menu_item, one card of the main menu.
 */
public final class MainMenuItemBinding {
    public final MaterialCardView root;
    public final TextView captionTextView;
    public final AppCompatImageView iconImageView;
    public final TextView titleTextView;

    /**
     * Caption comes before title and both are TextView, so their order must match the field names
     * or the texts swap silently.
     */
    public MainMenuItemBinding(MaterialCardView root, TextView captionTextView, AppCompatImageView iconImageView,
            TextView titleTextView) {
        this.root = root;
        this.captionTextView = captionTextView;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
    }
}
