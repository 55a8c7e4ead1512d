/*
 * Stand-in for ScratchListener of the ScratchCardLayout library
 * (dev.skymansandy:scratchcardlayout), which no registry reachable here serves.
 */
package dev.skymansandy.scratchcardlayout.listener;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

public interface ScratchListener {

    /** The first scratch on a fresh (or reset) card. */
    void onScratchStarted();

    /** The scratched share of the card changed; percent is 0..100. */
    void onScratchProgress(ScratchCardLayout scratchCardLayout, int percent);

    /** Enough of the card is scratched; called once per card. */
    void onScratchComplete();
}
