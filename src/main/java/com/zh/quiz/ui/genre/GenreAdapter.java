/*
 * Shows a list of Genre items in a RecyclerView. Each row is inflated from genre_item, filled with
 * the genre's name and image, and reports taps through the callback given to the constructor. When
 * a new list is submitted, the ListAdapter base uses GenreDiffCallback to find which rows changed:
 * rows are matched by id and redrawn only when the name or image differs. onCreateViewHolder makes
 * a GenreViewHolder, and onBindViewHolder hands it the item at the bound position.
 */
package com.zh.quiz.ui.genre;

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
import com.zh.quiz.model.Genre;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GenreAdapter extends ListAdapter<Genre, RecyclerView.ViewHolder> {

    /**
     * Invoked with the tapped Genre; the Unit it returns is ignored.
     */
    private final Function1<Genre, Unit> onGenreClick;

    public GenreAdapter(Function1<? super Genre, Unit> onGenreClick) {
        super(new GenreDiffCallback());
        // The cast narrows the wildcard so invoke can be called with a Genre. A function that
        // accepts a supertype of Genre also accepts a Genre.
        this.onGenreClick = (Function1<Genre, Unit>) onGenreClick;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.genre_item, parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes a GenreViewHolder for every viewType.
        Genre genre = getItem(position);
        ((GenreViewHolder) holder).bind(genre);
    }

    public static final class GenreDiffCallback extends DiffUtil.ItemCallback<Genre> {

        @Override
        public boolean areItemsTheSame(@NotNull Genre oldItem, @NotNull Genre newItem) {
            // Rows with the same id are the same row even if other fields differ;
            // Intrinsics.areEqual counts two null ids as equal.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NotNull Genre oldItem, @NotNull Genre newItem) {
            // Only name and image are compared, so a change to any other Genre field does not
            // rebind the row.
            return Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && Intrinsics.areEqual(oldItem.getImage(), newItem.getImage());
        }
    }

    /**
     * An inner class rather than a static one, so its click listener can reach the adapter's
     * onGenreClick.
     */
    public final class GenreViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView pictureView;

        public GenreViewHolder(@NotNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.titleTextView);
            this.pictureView = itemView.findViewById(R.id.pictureImageView);
        }

        public final void bind(@NotNull final Genre genre) {
            titleView.setText(genre.getName());
            // mask 4: the third argument is left to its default value
            ImageLoader.loadImageOrCircleDefault(ImageLoader.instance, pictureView, genre.getImage(), false, 4, null);
            // A new listener replaces the old one on each bind, so a recycled row reports the
            // genre it shows now, not the one it was first bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // If the constructor was given null, taps do nothing.
                    if (onGenreClick != null) {
                        onGenreClick.invoke(genre);
                    }
                }
            });
        }
    }
}
