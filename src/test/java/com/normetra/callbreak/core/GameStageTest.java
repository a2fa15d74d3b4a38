/*
 * Drives the whole game through a GameHost, with taps at fixed screen points and waits that poll
 * until a condition holds. Each setup seeds the random source on the render loop, taps Play, waits
 * for the GameScreen, and takes the GameStage and its GameState for the test to read. Game objects
 * are read only inside host.onLoop, which runs a lambda on the render loop and hands its result
 * back. So each test reads what the game shows without racing the loop. Every test starts a new
 * host and closes it afterwards, so no table state carries from one test to the next.
 */
package com.normetra.callbreak.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.IntArray;
import com.normetra.callbreak.GameHost;
import com.normetra.callbreak.game.GameState;
import com.normetra.callbreak.screen.GameScreen;
import com.normetra.callbreak.screen.MenuScreen;
import com.normetra.callbreak.text.TextLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The game, from a Play tap on the menu of the game that AndroidLauncher made.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStageTest
{
    private GameHost host;
    private GameStage stage;
    private GameState state;
    private int menuTextures;

    @Before
    public void start()
    {
        host = new GameHost();
        // The same deal on every run.
        host.onLoop(() -> {
            MathUtils.random.setSeed(7);
            return null;
        });
        // Counted on the menu before the game loads its textures, so a later count equal to this
        // one shows the table gave back all it took.
        menuTextures = host.onLoop(Texture::getNumManagedTextures);
        host.tap(480, 95);
        host.await(() -> host.currentScreen() instanceof GameScreen);
        // The cast assumes GameStage is processor 0 of the multiplexer; if another processor is
        // put first, the cast fails.
        stage = host.onLoop(() -> (GameStage) ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().get(0));
        state = stage.gameState;
    }

    @After
    public void close()
    {
        host.close();
    }

    @Test
    public void aRoundIsCalledPlayedAndScored()
    {
        // The Score button opens the board at any time, Hide closes it.
        host.tap(70, 505);
        // A non-null stage means the board is attached and showing; Hide detaches it, which the
        // null check after the second tap relies on.
        assertNotNull(host.onLoop(() -> stage.scoreBoard.getStage()));
        // The title and the five columns stand at five places.
        assertEquals(5, (long) host.onLoop(() -> Arrays.stream(stage.scoreBoard.getChildren().toArray(Actor.class))
                .filter(actor -> actor instanceof TextLabel).mapToDouble(Actor::getX).distinct().count()));
        host.tap(720, 100);
        assertNull(host.onLoop(() -> stage.scoreBoard.getStage()));

        // Seat 1, after the dealer, calls first: a call of 3, then OK.
        host.await(() -> stage.callSelectionGroup.getX() == 960);
        host.tap(565, 310);
        host.tap(480, 170);
        host.tap(480, 170);
        // A stored call is one less than the call made: the call of 3 is kept as 2.
        assertEquals(2, (int) host.onLoop(() -> state.getCall(1)));
        // The second OK tap, during the slide, made no call for the next seat.
        assertEquals(2, (int) host.onLoop(() -> state.getCurrentPlayerIndex()));
        // Seat 0, the dealer, calls last; once its call is in, calling is over and play begins.
        host.await(() -> state.getCall(0) >= 0);

        // Set once a card that canPlay rejects has been tapped and left in the hand.
        boolean refused = false;
        // Runs until the score board shows itself at the end of the round.
        while (host.onLoop(() -> stage.scoreBoard.getStage() == null))
        {
            // Acts only on seat 1's turn, before it has a card in the trick and after all calls;
            // otherwise it polls every 20 ms.
            if (!host.onLoop(() -> state.getCurrentPlayerIndex() == 1 && state.getTrickCard(1) < 0 && state.getCall(0) >= 0))
            {
                GameHost.sleep(20);
                continue;
            }
            // A copy, so the indices tapped stay fixed while the real hand shrinks.
            IntArray hand = host.onLoop(() -> new IntArray(state.getHand(1)));
            // Tries at most one illegal card in the round; an unchanged hand size proves the tap
            // was refused.
            for (int i = 0; i < hand.size && !refused; i++)
            {
                if (!state.canPlay(1, hand.get(i)))
                {
                    tapCard(i);
                    assertEquals(hand.size, (int) host.onLoop(() -> state.getHand(1).size));
                    refused = true;
                }
            }
            // Plays the first legal card, then checks it landed in seat 1's place in the trick.
            for (int i = 0; i < hand.size; i++)
            {
                if (state.canPlay(1, hand.get(i)))
                {
                    tapCard(i);
                    assertEquals(hand.get(i), (int) host.onLoop(() -> state.getTrickCard(1)));
                    break;
                }
            }
        }
        assertTrue(refused);

        int tricks = 0;
        for (int seat = 0; seat < GameState.SEATS; seat++) tricks += state.getTricksTaken(seat);
        assertEquals(13, tricks);
        int taken = state.getTricksTaken(1);
        // Seat 1 called 3: taking 5 gives 3 + 0.1 * 2 = 3.2, and taking 2 gives -3; the index
        // reads round 0, seat 1.
        assertEquals(taken >= 3 ? 3 + 0.1f * (taken - 3) : -3, state.getRoundScores().get(0)[1], 1e-4);

        // Closing the board deals the next round, called first by the seat after the new dealer.
        host.tap(720, 100);
        // The dealer moved from seat 0 to seat 1, so seat 2 calls first and the hand is full
        // again.
        host.await(() -> state.getHand(1).size == 13 && state.getCurrentPlayerIndex() == 2);
    }

    private void tapCard(int index)
    {
        // Aims 20 units right of the card's left edge, at height 60.
        float x = host.onLoop(() -> stage.hands[1].getChild(index).getX());
        host.tap(x + 20, 60);
    }

    @Test
    public void backOpensTheExitBoxThatCancelClosesAndExitLeavesForTheMenu()
    {
        host.key(Input.Keys.BACK);
        assertNotNull(host.onLoop(() -> stage.exitBox.getStage()));
        // The Cancel button; Exit, tapped below at (380, 220), sits left of it.
        host.tap(580, 220);
        assertNull(host.onLoop(() -> stage.exitBox.getStage()));

        host.key(Input.Keys.BACK);
        host.tap(380, 220);
        host.await(() -> host.currentScreen() instanceof MenuScreen);
        // The table's labels freed their fonts.
        assertEquals(menuTextures, (int) host.onLoop(Texture::getNumManagedTextures));
        // Lets the main thread run its queued tasks before the ad state is read.
        GameHost.idleMainThread();
        // In the ad stub, show() clears the loaded flag, so false means either no interstitial was
        // loaded or the one loaded was shown.
        assertFalse(host.interstitialLoaded());
    }
}
