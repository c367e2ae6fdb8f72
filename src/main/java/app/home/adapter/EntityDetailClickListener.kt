/*
 * Opens an introduction dialog for the clicked slider item, handing it the entity found in the
 * adapter at the holder's current position.
 */
package app.home.adapter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.play.IntroductionDialogFragment

class EntityDetailClickListener(
    private val adapter: SliderAudioAdapter,
    private val viewHolder: SliderAudioAdapter.SliderAudioViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = viewHolder.adapterPosition
        // Entities without access ignore the click.
        if (!adapter.entities[position].canAccess) {
            return
        }

        // The entity goes in as a Serializable argument under the "Entity" key, and the fragment
        // is shown with an empty tag.
        IntroductionDialogFragment().also { fragment ->
            fragment.arguments = Bundle().also { bundle ->
                bundle.putSerializable("Entity", adapter.entities[position])
            }
            fragment.show(
                (view.context as FragmentActivity).supportFragmentManager,
                ""
            )
        }
    }
}
