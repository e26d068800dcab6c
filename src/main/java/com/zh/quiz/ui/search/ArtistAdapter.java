/*
 * Shows a list of Artist items in a RecyclerView, one row per artist with its name and small
 * picture, and reports taps through an optional callback. The adapter inflates rows from the
 * layout id given at construction and wraps each one in an ArtistViewHolder. Binding fills the row
 * and installs a click listener for that artist. List updates go through ArtistDiffCallback, which
 * matches rows by id and redraws a row only when its name or picture changes.
 */
package com.zh.quiz.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zh.quiz.R;
import com.zh.quiz.core.ImageLoader;
import com.zh.quiz.model.Artist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistAdapter extends ListAdapter<Artist, RecyclerView.ViewHolder> {
    /**
     * Any layout works if it contains titleTextView and pictureImageView, the two views the view
     * holder looks up.
     */
    private final int layoutId;
    /**
     * May be null, in which case row taps do nothing.
     */
    private final Function1<Artist, Unit> onItemClick;

    public ArtistAdapter(int layoutId, Function1<? super Artist, Unit> onItemClick) {
        super(new ArtistDiffCallback());
        this.layoutId = layoutId;
        this.onItemClick = (Function1<Artist, Unit>) onItemClick;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final Artist item = getItem(position);
        // The cast holds because onCreateViewHolder only ever returns an ArtistViewHolder.
        ArtistViewHolder artistViewHolder = (ArtistViewHolder) holder;
        Intrinsics.checkNotNullExpressionValue(item, "item");
        artistViewHolder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the root's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ArtistViewHolder(view);
    }

    /**
     * An inner class, so its click listener can reach the adapter's onItemClick.
     */
    public final class ArtistViewHolder extends RecyclerView.ViewHolder {
        private ImageView pictureImageView;
        private TextView titleTextView;

        public final void bind(final Artist artist) {
            Intrinsics.checkNotNullParameter(artist, "artist");
            titleTextView.setText(artist.getName());
            ImageLoader.loadImageOrCircleDefault(ImageLoader.instance, pictureImageView, artist.getPictureSmall(), false, 4, null);
            // The listener is replaced on every bind and captures that call's artist, so a
            // recycled row reports the artist it now shows rather than an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (onItemClick != null) {
                        onItemClick.invoke(artist);
                    }
                }
            });
        }

        public ArtistViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Views are looked up once per holder so bind avoids repeated findViewById calls; a
            // layout lacking either id makes the null check after each lookup throw.
            titleTextView = itemView.findViewById(R.id.titleTextView);
            Intrinsics.checkNotNullExpressionValue(titleTextView, "itemView.findViewById(R.id.titleTextView)");
            pictureImageView = itemView.findViewById(R.id.pictureImageView);
            Intrinsics.checkNotNullExpressionValue(pictureImageView, "itemView.findViewById(R.id.pictureImageView)");
        }
    }

    public static final class ArtistDiffCallback extends DiffUtil.ItemCallback<Artist> {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(Artist oldItem, Artist newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // The same id means the same artist, so DiffUtil can treat an entry as moved or
            // changed instead of removed and inserted.
            return oldItem.getId() == newItem.getId();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(Artist oldItem, Artist newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Only the name and small picture are compared because they are all a row shows;
            // changes to other fields leave the row as it is.
            return Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && Intrinsics.areEqual(oldItem.getPictureSmall(), newItem.getPictureSmall());
        }
    }
}
