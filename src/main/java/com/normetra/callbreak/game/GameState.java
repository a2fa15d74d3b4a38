/*
 * Holds one game of up to five rounds: deal fills the hands, calls are recorded per seat, play and
 * collectTrick run each trick, and endRound scores the round. A round must go deal, four calls,
 * then 13 tricks of four plays with collectTrick after each, then endRound; canPlay refuses plays
 * until every call is in. The current seat lives here but is moved mostly by the caller, except
 * that collectTrick hands it to the trick's taker.
 */
package com.normetra.callbreak.game;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;

/**
 * The table's state and rules. A card is suit * 13 + rank, the two indices of
 * Assets.cardTextures: suits H, D, C and S, ranks 2 (0) to A (12). Seats run 0 to 3, seat 1 is
 * picked by hand, and play passes from each seat to the next.
 */
public final class GameState
{
    public static final int SEATS = 4;
    public static final int ROUNDS = 5;
    /**
     * Suit index of spades, the trump suit, in the suit order H, D, C, S.
     */
    public static final int SPADES = 3;

    private final IntArray[] hands = new IntArray[SEATS];
    /** Each seat's call as its button index, 0 for a call of 1, or -1 before it calls. */
    private final int[] calls = new int[SEATS];
    private final int[] tricksTaken = new int[SEATS];
    /** The card each seat has put into the current trick, or -1. */
    private final int[] trick = new int[SEATS];
    /**
     * One array of four seat scores per finished round; its size counts the rounds played.
     */
    private final Array<float[]> roundScores = new Array<float[]>();

    private int currentPlayerIndex;
    /**
     * Seat that played the trick's first card; it keeps its old value after a collect, when all
     * slots are -1 again.
     */
    private int leadIndex;
    /**
     * Starts at 0 and moves on by one seat in endRound.
     */
    private int dealerIndex;

    public GameState()
    {
        for (int seat = 0; seat < SEATS; seat++) hands[seat] = new IntArray();
    }

    public static int nextSeat(int seat)
    {
        // Wraps around: seat 3 is followed by seat 0.
        return (seat + 1) % SEATS;
    }

    /**
     * Shuffles the 52 cards and deals 13 to each seat. Calls, tricks taken and the trick start
     * empty.
     */
    public final void deal()
    {
        IntArray deck = new IntArray();
        for (int card = 0; card < 52; card++) deck.add(card);
        // A new deck each deal, so no card order carries over.
        deck.shuffle();

        for (int seat = 0; seat < SEATS; seat++)
        {
            hands[seat].clear();
            // Seat s takes deck positions 13s to 13s + 12, seat 2 for example 26 to 38.
            hands[seat].addAll(deck, seat * 13, 13);
            // Sorting by value groups each hand by suit, then by rank within it.
            hands[seat].sort();
            calls[seat] = -1;
            tricksTaken[seat] = 0;
            trick[seat] = -1;
        }
    }

    public final IntArray getHand(int seat)
    {
        return hands[seat];
    }

    public final int getCurrentPlayerIndex()
    {
        return currentPlayerIndex;
    }

    public final void setCurrentPlayerIndex(int seat)
    {
        currentPlayerIndex = seat;
    }

    public final int getDealerIndex()
    {
        return dealerIndex;
    }

    public final void setCall(int seat, int index)
    {
        calls[seat] = index;
    }

    public final int getCall(int seat)
    {
        return calls[seat];
    }

    public final int getTricksTaken(int seat)
    {
        return tricksTaken[seat];
    }

    /** The card that seat has put into the current trick, or -1. */
    public final int getTrickCard(int seat)
    {
        return trick[seat];
    }

    /** The card that leads the current trick, or -1 while it is empty. */
    public final int getLeadCard()
    {
        // After a deal or a collect every slot is -1, so the answer is -1 whatever leadIndex
        // holds.
        return trick[leadIndex];
    }

    /**
     * Once every seat has called, the seat whose turn it is may play a card of its hand: it must
     * follow the suit led; without it, it must play a spade if it has one; else any card.
     */
    public final boolean canPlay(int seat, int card)
    {
        // Only the seat to play, only once per trick, only a card it holds.
        if (seat != currentPlayerIndex || trick[seat] >= 0 || !hands[seat].contains(card)) return false;
        for (int call : calls)
        {
            if (call < 0) return false;
        }
        // Any card may lead, spades included.
        if (getLeadCard() < 0) return true;

        int ledSuit = getLeadCard() / 13;
        if (card / 13 == ledSuit) return true;
        if (hasSuit(seat, ledSuit)) return false;
        // With hearts led and no heart held, a seat holding spades must play one; holding none,
        // any card goes.
        return card / 13 == SPADES || !hasSuit(seat, SPADES);
    }

    private boolean hasSuit(int seat, int suit)
    {
        for (int i = 0; i < hands[seat].size; i++)
        {
            if (hands[seat].get(i) / 13 == suit) return true;
        }
        return false;
    }

    /** Moves the card from the seat's hand into the trick. The first card leads it. */
    public final void play(int seat, int card)
    {
        // Must run before the card is stored, while the lead slot is still empty.
        if (getLeadCard() < 0) leadIndex = seat;
        hands[seat].removeValue(card);
        trick[seat] = card;
    }

    public final boolean isTrickComplete()
    {
        for (int card : trick)
        {
            if (card < 0) return false;
        }
        return true;
    }

    /** Whether card takes a trick from best, the card that holds it so far. */
    public static boolean beats(int card, int best)
    {
        // Within a suit the higher rank wins; across suits only a spade wins, so 39, the 2 of
        // spades, beats 12, the ace of hearts, and no other card beats a spade off-suit.
        if (card / 13 == best / 13) return card % 13 > best % 13;
        return card / 13 == SPADES;
    }

    /** The highest spade takes the trick, else the highest card of the suit led. */
    public final int trickWinner()
    {
        int winner = leadIndex;
        // Starting from the lead, a card replaces the holder only if it beats it: with seat 2
        // leading 3, and 11, 39 and 12 from seats 3, 0 and 1, seat 0 wins with 39.
        for (int seat = 0; seat < SEATS; seat++)
        {
            if (trick[seat] >= 0 && beats(trick[seat], trick[winner])) winner = seat;
        }
        return winner;
    }

    /** The taker collects the trick and leads the next. */
    public final int collectTrick()
    {
        int winner = trickWinner();
        tricksTaken[winner]++;
        // Empties all slots so the next play becomes the new lead.
        for (int seat = 0; seat < SEATS; seat++) trick[seat] = -1;
        currentPlayerIndex = winner;
        return winner;
    }

    /**
     * A seat that took at least its call scores the call plus 0.1 for each trick over it; one that
     * took fewer loses its call.
     */
    public final float roundScore(int seat)
    {
        int call = calls[seat] + 1;
        if (tricksTaken[seat] < call) return -call;
        // A call of 3 (index 2) scores 3.2 with 5 tricks and -3 with 2.
        return call + 0.1f * (tricksTaken[seat] - call);
    }

    /** Records the round's scores and moves the dealer one seat on. */
    public final void endRound()
    {
        float[] scores = new float[SEATS];
        for (int seat = 0; seat < SEATS; seat++) scores[seat] = roundScore(seat);
        roundScores.add(scores);
        // Rotates the dealer so the first caller changes each round.
        dealerIndex = nextSeat(dealerIndex);
    }

    public final Array<float[]> getRoundScores()
    {
        return roundScores;
    }

    public final float getTotal(int seat)
    {
        float total = 0;
        for (float[] scores : roundScores) total += scores[seat];
        return total;
    }

    public final boolean isGameOver()
    {
        // Exactly five recorded rounds; newGame brings the count back to 0.
        return roundScores.size == ROUNDS;
    }

    public final int getWinner()
    {
        int winner = 0;
        for (int seat = 1; seat < SEATS; seat++)
        {
            // Strict comparison, so a tie goes to the lower seat.
            if (getTotal(seat) > getTotal(winner)) winner = seat;
        }
        return winner;
    }

    public final void newGame()
    {
        // Only the scores are reset; the dealer keeps its place and deal resets the rest.
        roundScores.clear();
    }
}
