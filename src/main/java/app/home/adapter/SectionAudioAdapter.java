/*
 * Wraps one home section of audio entities as a single-row adapter whose row holds a title, a
 * see-more button and a vertical list. The constructor builds one AudioSliderAdapter with an
 * EntityDiffCallback and submits the section's entities to its differ. Each AudioViewHolder sets
 * that shared adapter on its inner RecyclerView. Binding sets the title from the section and hides
 * the see-more button.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Section;

import java.util.List;

import app.comment.adapter.AudioSliderAdapter;
import app.program.diff.EntityDiffCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SectionAudioAdapter extends RecyclerView.Adapter {
    /**
     * Shared by every holder; it is created and filled in the constructor before any holder
     * exists.
     */
    public AudioSliderAdapter audioAdapter;
    public final Section section;

    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        public final Button seeMoreButton;
        public final RecyclerView recyclerView;
        public final TextView title;

        public AudioViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View titleView = view.findViewById(R.id.audioListTitle);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.audioListTitle)");
            this.title = (TextView) titleView;
            View seeMoreView = view.findViewById(R.id.audioListSeeMore);
            Intrinsics.checkNotNullExpressionValue(seeMoreView, "itemView.findViewById(R.id.audioListSeeMore)");
            this.seeMoreButton = (Button) seeMoreView;
            View listView = view.findViewById(R.id.audioListRecyclerView);
            Intrinsics.checkNotNullExpressionValue(listView, "itemView.findViewById(R.id.audioListRecyclerView)");
            this.recyclerView = (RecyclerView) listView;
            // The layout is vertical and not reversed; the prefetch count of 4 tells the layout
            // manager how many inner items to prefetch when this list sits inside another
            // RecyclerView.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
            linearLayoutManager.setInitialPrefetchItemCount(4);
            RecyclerView list = this.recyclerView;
            // setHasFixedSize(true) lets the list skip re-measuring itself when its contents
            // change, which holds only if the list's size does not depend on its items.
            list.setHasFixedSize(true);
            list.setLayoutManager(linearLayoutManager);
            list.setAdapter(SectionAudioAdapter.this.audioAdapter);
        }
    }

    public SectionAudioAdapter(Section section) {
        Intrinsics.checkNotNullParameter(section, "section");
        this.section = section;
        AudioSliderAdapter audioSliderAdapter = new AudioSliderAdapter(new EntityDiffCallback(), false, true);
        this.audioAdapter = audioSliderAdapter;
        List<Entity> entities = this.section.getEntities();
        // Entities are submitted once here, and nothing in this class submits them again later.
        audioSliderAdapter.differ.submitList(entities);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Always one row for the whole section, so position in onBindViewHolder is always 0.
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new AudioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_audio_list, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
        Intrinsics.checkNotNullParameter(audioViewHolder, "holder");
        // Content comes from the section field, not from position.
        Section item = this.section;
        Intrinsics.checkNotNullParameter(item, "item");
        // The see-more button is always hidden here.
        audioViewHolder.seeMoreButton.setVisibility(View.GONE);
        audioViewHolder.title.setText(item.getTitle());
    }
}
