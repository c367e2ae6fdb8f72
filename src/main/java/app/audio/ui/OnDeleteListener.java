/*
 * Callback that receives the Entity whose deletion the user confirmed.
 */
package app.audio.ui;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

public interface OnDeleteListener {
    void onDelete(Entity entity);
}
