/*
 * Names three play types: LIST, RECORD and OFFLINE.
 */
package app.audio.ui;

public enum PlayType {
    LIST,RECORD,OFFLINE
}
