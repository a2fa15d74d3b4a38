/*
 * Chooses calls and cards for the seats not played by hand, reading hands and the trick from the
 * shared GameState. chooseCard relies on canPlay, so it must run on the seat's own turn once every
 * call is in, or no card passes and it answers -1.
 */
package com.normetra.callbreak.game;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.IntArray;

/**
 * Makes the calls and plays of the seats that are not picked by hand, from each seat's hand.
 */
public final class Player
{
    private final GameState gameState;

    public Player(GameState gameState)
    {
        this.gameState = gameState;
    }

    /**
     * Counts a trick for each king and ace and for each spade past the third. The answer is the
     * call's button index, 0 for a call of 1 to 7 for a call of 8.
     */
    public final int chooseCall(int seat)
    {
        IntArray hand = gameState.getHand(seat);
        int tricks = 0;
        int spades = 0;
        for (int i = 0; i < hand.size; i++)
        {
            // Ranks 11 and 12 are K and A; a high spade counts here and again among the spades.
            if (hand.get(i) % 13 >= 11) tricks++;
            if (hand.get(i) / 13 == GameState.SPADES) spades++;
        }
        // Two kings, one ace and five spades give 3 + 2 = 5, index 4; a hand with none still calls
        // 1.
        return MathUtils.clamp(tricks + Math.max(0, spades - 3), 1, 8) - 1;
    }

    /**
     * Plays the lowest card that would take the trick so far, else the lowest card it may play.
     * Spades count above the other suits.
     */
    public final int chooseCard(int seat)
    {
        // -1 while the trick is empty.
        int best = gameState.getTrickCard(gameState.trickWinner());

        IntArray hand = gameState.getHand(seat);
        int lowest = -1;
        int lowestWinner = -1;
        for (int i = 0; i < hand.size; i++)
        {
            int card = hand.get(i);
            if (!gameState.canPlay(seat, card)) continue;
            if (lowest < 0 || value(card) < value(lowest)) lowest = card;
            // On an empty trick best is -1, so every legal card counts as a winner and the lowest
            // leads.
            if ((best < 0 || GameState.beats(card, best)) && (lowestWinner < 0 || value(card) < value(lowestWinner)))
                lowestWinner = card;
        }
        return lowestWinner >= 0 ? lowestWinner : lowest;
    }

    private static int value(int card)
    {
        // Spades rank 13 to 25, above every other card, so a winning plain card is preferred to a
        // spade.
        return card % 13 + (card / 13 == GameState.SPADES ? 13 : 0);
    }
}
