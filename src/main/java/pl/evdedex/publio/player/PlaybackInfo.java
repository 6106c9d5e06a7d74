/*
 * Immutable snapshot of player state: chapter, position, playing and downloading flags, and speed.
 * Each mutate method returns the same instance when the value is unchanged and a full copy
 * otherwise, so callers can detect change by comparing references.
 */
package pl.evdedex.publio.player;

public class PlaybackInfo {
    /**
     * Final and set inline, so it is 0 in every instance and getBackwardSpeedIncrement always
     * returns 0.
     */
    public final int backwardSpeed = 0;
    public final Chapter chapter;
    public final int currentPosition;
    public final boolean playing;
    public final float speedIncrement;
    public final boolean downloading;

    PlaybackInfo(Chapter chapter, int currentPosition, boolean playing, boolean downloading, float speed) {
        this.chapter = chapter;
        this.currentPosition = currentPosition;
        this.playing = playing;
        speedIncrement = speed;
        this.downloading = downloading;
    }

    public int getBackwardSpeedIncrement() {
        return backwardSpeed;
    }

    PlaybackInfo mutatePosition(int position) {
        // For example, mutatePosition(120) on a snapshot already at 120 returns this, while 121
        // yields a copy that differs only in position.
        if (currentPosition == position) {
            return this;
        } else {
            return new PlaybackInfo(chapter, position, playing, downloading, speedIncrement);
        }
    }

    PlaybackInfo mutatePlaying(boolean playing) {
        if (this.playing == playing) {
            return this;
        } else {
            return new PlaybackInfo(chapter, currentPosition, playing, downloading, speedIncrement);
        }
    }

    PlaybackInfo mutateDownloading(boolean downloading) {
        if (this.downloading == downloading) {
            return this;
        } else {
            return new PlaybackInfo(chapter, currentPosition, playing, downloading, speedIncrement);
        }
    }

    PlaybackInfo mutateChapter(Chapter chapter) {
        // Chapters are compared by reference, so an equal but distinct Chapter still produces a
        // new snapshot.
        if (this.chapter == chapter) {
            return this;
        } else {
            return new PlaybackInfo(chapter, currentPosition, playing, downloading, speedIncrement);
        }
    }

    PlaybackInfo mutateSpeed(float speed) {
        if (this.speedIncrement == speed) {
            return this;
        } else {
            return new PlaybackInfo(chapter, currentPosition, playing, downloading, speed);
        }
    }
}
