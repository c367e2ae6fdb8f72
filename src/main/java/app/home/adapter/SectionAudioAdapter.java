package app.home.adapter;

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

import v.z.c.j;

/**
 * Shows a whole section as a single row: a title above a list of the section's audio entities.
 */
public final class SectionAudioAdapter extends RecyclerView.Adapter {
    public AudioSliderAdapter audioAdapter;
    public final Section section;

    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        public final Button seeMoreButton;
        public final RecyclerView recyclerView;
        public final TextView title;

        public AudioViewHolder(View view) {
            super(view);
            j.e(view, "itemView");
            View titleView = view.findViewById(R.id.audioListTitle);
            j.d(titleView, "itemView.findViewById(R.id.audioListTitle)");
            this.title = (TextView) titleView;
            View seeMoreView = view.findViewById(R.id.audioListSeeMore);
            j.d(seeMoreView, "itemView.findViewById(R.id.audioListSeeMore)");
            this.seeMoreButton = (Button) seeMoreView;
            View listView = view.findViewById(R.id.audioListRecyclerView);
            j.d(listView, "itemView.findViewById(R.id.audioListRecyclerView)");
            this.recyclerView = (RecyclerView) listView;
            view.getContext();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1, false);
            linearLayoutManager.F = 4;
            RecyclerView list = this.recyclerView;
            list.setHasFixedSize(true);
            list.setLayoutManager(linearLayoutManager);
            // Every holder is given the same inner adapter. getItemCount returning 1 keeps that to
            // one list.
            list.setAdapter(SectionAudioAdapter.this.audioAdapter);
        }
    }

    public SectionAudioAdapter(Section section) {
        j.e(section, "section");
        this.section = section;
        AudioSliderAdapter audioSliderAdapter = new AudioSliderAdapter(new EntityDiffCallback(), false, true);
        this.audioAdapter = audioSliderAdapter;
        List<Entity> entities = this.section.getEntities();
        // The entities are handed over only here. Later changes to the section are not passed on
        // by this adapter.
        audioSliderAdapter.differ.b(entities);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Always exactly one row, whatever the number of entities.
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        j.e(viewGroup, "parent");
        return new AudioViewHolder(u.c.a.a.a.m(viewGroup, R.layout.view_audio_list, viewGroup, false, "LayoutInflater.from(pare…udio_list, parent, false)"));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
        j.e(audioViewHolder, "holder");
        Section item = this.section;
        j.e(item, "item");
        // 8 is View.GONE, so the see-more button is always hidden here.
        audioViewHolder.seeMoreButton.setVisibility(8);
        // Binding sets only the title, because the list content was supplied in the constructor.
        audioViewHolder.title.setText(item.getTitle());
    }
}
