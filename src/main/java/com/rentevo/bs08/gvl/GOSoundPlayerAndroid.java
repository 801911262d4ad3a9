/*
 * Plays sounds through a small static cache of MediaPlayer objects kept in most-recently-played
 * order. play calls stop, then arrangePlayer either moves the cached player for the sound id to
 * slot 0 or creates one there, evicting and releasing the last slot; play then sets looping and
 * volume and starts slot 0. All state is static, so every instance shares one cache, and stop,
 * setVolumeEx and getPlayingSound act on slot 0 only.
 */
package com.rentevo.bs08.gvl;

import android.app.Activity;
import android.media.MediaPlayer;

public class GOSoundPlayerAndroid extends GOSound {
    /**
     * isPlayingSound and isLoop describe the player in slot 0; bPlayProcess is set while play
     * runs.
     */
    private static boolean isPlayingSound = false;
    private static boolean isLoop = false;
    private static boolean bPlayProcess = false;

    /**
     * Percent value, applied on each play because play passes it to setVolumeEx.
     */
    private static int volume = 100;
    private static Activity activity;

    /**
     * Parallel to mediaPlayer: createdSndId[i] is the sound id held by mediaPlayer[i], or -1 for
     * an empty or invalidated slot.
     */
    private static int[] createdSndId;
    private static MediaPlayer[] mediaPlayer;
    private static int maxMediaPlayer;

    private static int createCnt = 0;

    public GOSoundPlayerAndroid(Activity _activity, int _maxMediaPlayer) {
        super();

        // The statics are reassigned, so a later instance starts a new empty cache that all
        // instances share.
        activity = _activity;
        maxMediaPlayer = _maxMediaPlayer;
        mediaPlayer = new MediaPlayer[maxMediaPlayer];
        createdSndId = new int[maxMediaPlayer];

        // Every slot starts at -1, so no id matches until a player is created.
        for (int i = 0; i < maxMediaPlayer; i++) {
            createdSndId[i] = -1;
        }
    }

    public void println(String _str) {
    }

    @Override
    public boolean load(String _sName, int _iIndex, String _sType) {
        return false;
    }

    @Override
    public void play(int _iIndex, boolean _bIsLoop) {
        playEx(_iIndex, _bIsLoop, false, 0);
    }

    @Override
    public void playEx(int _iIndex, boolean _bIsLoop, boolean _bIsAdd, int _iPriority) {
    }

    /**
     * Moves sound _id to slot 0 and returns 1 if it was cached, 0 if a player was created
     * (dropping the last slot), or -1 if creation failed. From [A,B,C], playing B gives [B,A,C];
     * then a new D gives [D,B,A].
     */
    public int arrangePlayer(int _id, int _resId) {
        int _loaded = -1;

        for (int i = 0; i < maxMediaPlayer; i++) {
            if (createdSndId[i] == _id) {
                _loaded = i;
                break;
            }
        }

        if (_loaded == -1) {
            // The player in the last slot is dropped from the cache, so it is released first.
            if (mediaPlayer[maxMediaPlayer - 1] != null) {
                mediaPlayer[maxMediaPlayer - 1].release();
            }
            // 모든 resource index를 하나씩 shift한다.
            shiftIndex(maxMediaPlayer - 1);

            // shiftIndex left slot 0 empty; a null from MediaPlayer.create is reported as -1 and
            // slot 0 stays empty.
            try {
                if (mediaPlayer[0] != null) {
                    mediaPlayer[0] = null;
                }
                createCnt++;
                mediaPlayer[0] = MediaPlayer.create(activity, _resId);
                if (mediaPlayer[0] == null) {
                    return -1;
                }
                createdSndId[0] = _id;
                return 0;
            } catch (Exception e) {
                return -1;
            }
        } else {
            // 현재 찾은것은 index = 0부터
            MediaPlayer _mp = mediaPlayer[_loaded];
            int _sndId = createdSndId[_loaded];

            // 현재 찾은 index를 제외하고 shift한다.
            shiftIndex(_loaded);

            // After shiftIndex(_loaded), slots 1.._loaded hold the former 0.._loaded-1 and the
            // found player returns to slot 0; later slots keep their places.
            mediaPlayer[0] = _mp;
            createdSndId[0] = _sndId;

            return 1;
        }
    }

    /**
     * Moves slots 0.._lastId-1 up one place, overwriting slot _lastId, then empties slot 0; later
     * slots are untouched. The caller must keep or release the player in slot _lastId first, since
     * its reference is lost here, and _lastId must lie in 0..maxMediaPlayer-1.
     */
    public void shiftIndex(int _lastId) {
        if (mediaPlayer[_lastId] != null) {
            mediaPlayer[_lastId] = null;
            createdSndId[_lastId] = -1;
        }

        for (int i = _lastId; i > 0; i--) {
            mediaPlayer[i] = mediaPlayer[i - 1];
            createdSndId[i] = createdSndId[i - 1];
        }

        mediaPlayer[0] = null;
        createdSndId[0] = -1;
    }

    /**
     * Stops the current sound, puts the requested player for resource _resId in slot 0, then
     * applies looping and volume before starting it.
     */
    public void play(int _iIndex, int _resId, boolean _bIsLoop) {
        // A call made while another is in progress returns at once without playing.
        if (!bPlayProcess) {
            bPlayProcess = true;
            try {
                // Pauses the previous slot-0 player before arrangePlayer moves it to slot 1 or
                // evicts it.
                stop();

                // 먼저 index를 정렬시킨다.
                int arrangeResult = arrangePlayer(_iIndex, _resId);
                if (arrangeResult == -1) {
                    // The guard is cleared on this early return; otherwise every later play call
                    // would be ignored.
                    bPlayProcess = false;
                    return;
                }

                // loop 설정
                if (_bIsLoop) {
                    isLoop = true;
                    mediaPlayer[0].setLooping(true);
                } else {
                    isLoop = false;
                    mediaPlayer[0].setLooping(false);
                }

                // 볼륨 설정
                setVolumeEx(volume);

                // 이미 로드된 경우 처음으로 되돌려 재생하고, 새로 생성한 경우는 바로 재생하고 리스너를 등록한다.
                if (arrangeResult == 1) {
                    try {
                        // A cached player may have finished or been paused partway, so it is
                        // rewound to 1 ms before restarting, and a failing seek is ignored; its
                        // listeners were set when it was created.
                        mediaPlayer[0].seekTo(1);
                    } catch (Exception e) {
                    }
                    mediaPlayer[0].start();
                    isPlayingSound = true;
                } else {
                    // MediaPlayer.create returns a prepared player, so a new one starts at once.
                    mediaPlayer[0].start();
                    isPlayingSound = true;

                    // Listeners are attached once per created player, and a finished non-looping
                    // sound clears the flags through stop.
                    mediaPlayer[0].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer _mp) {
                            if (isLoop) {
                                _mp.start();
                                isPlayingSound = true;
                            } else {
                                stop();
                            }
                        }
                    });

                    mediaPlayer[0].setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer _mp, int what, int extra) {
                            isPlayingSound = false;

                            // 경로 설정 오류는 플레이어를 초기화하고 다음 재생 시 다시 생성한다.
                            if (what == -38) {
                                _mp.reset();
                                // The slot keeps the reset player but loses its id, so the next
                                // play of that sound creates a new player instead of reusing it.
                                for (int i = 0; i < maxMediaPlayer; i++) {
                                    if (mediaPlayer[i] == _mp) {
                                        createdSndId[i] = -1;
                                    }
                                }
                            }
                            // Returning true marks the error as handled, so MediaPlayer does not
                            // also call the completion listener.
                            return true;
                        }
                    });
                }
            } catch (Exception e) {
                // Any failure clears looping, and the guard is cleared below so that later calls
                // proceed.
                isLoop = false;
            }
            bPlayProcess = false;
        }
    }

    @Override
    public void stop() {
        // Only slot 0 is paused, and only when a sound is marked playing; the flags are cleared in
        // every case.
        if (isPlayingSound) {
            if (mediaPlayer[0] != null) {
                mediaPlayer[0].pause();
            }
        }
        isLoop = false;
        isPlayingSound = false;
    }

    /**
     * Brings the player for _id to slot 0, creating it if needed, then stops and releases it.
     */
    public void exitAppUsingSoundBug(int _id, int _resId) {
        arrangePlayer(_id, _resId);

        if (mediaPlayer[0] != null) {
            mediaPlayer[0].stop();
            mediaPlayer[0].release();
        }
    }

    @Override
    public int getLoopSound() {
        return -1;
    }

    @Override
    public int getPlayingSound() {
        // Slot 0 holds the last played sound, so its id is reported while the playing flag is set,
        // and -1 otherwise.
        return isPlayingSound ? (createdSndId[0]) : (-1);
    }

    @Override
    public void setVolume(int _iVol) {
        // Only stores the value; it takes effect on the next play or setVolumeEx call.
        volume = _iVol;
    }

    @Override
    public void setVolumeEx(int _iVol) {
        volume = _iVol;

        if (mediaPlayer[0] != null) {
            // Maps percent to MediaPlayer's 0..1 scale on both channels: 100 gives 1.0 and 50
            // gives 0.5.
            mediaPlayer[0].setVolume(volume / 100f, volume / 100f);
        }
    }

    @Override
    public int getVolume() {
        return 0;
    }

    @Override
    public void setPriority(int _iIndex, int _iValue) {
    }

    @Override
    public int getPriority(int _iIndex) {
        return 0;
    }

    @Override
    public void hideNotify() {
        // Hiding pauses the current sound through stop.
        stop();
    }

    @Override
    public void showNotify() {
    }
}
