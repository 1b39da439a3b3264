/*
 * Single-method hook returning an IVideoPlayerFactory; NicoVideoBuilder.build calls it once per
 * build when a creator is set.
 */
package com.dorrotor.lib.video.expand;

import dyp.com.library.player.IVideoPlayerFactory;

public interface IVideoPlayerCreator {

    IVideoPlayerFactory createPlayer();
}
