/*
 * Tests the rules of GameState directly, with no host or screen. The tests set hands, calls and
 * turns by hand, then play cards and check who may play, who takes a trick and how a round scores.
 * The last test plays a full game with Player choosing every call and card, and checks each choice
 * against canPlay.
 */
package com.normetra.callbreak.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules. A card is suit * 13 + rank: suits H, D, C, S, ranks 2 (0) to A (12).
 */
public class GameStateTest
{
    /**
     * Built by the class formula; for example S4 is 39 + 2 = 41 and AD is 13 + 12 = 25.
     */
    private static final int H5 = 3;
    private static final int H2 = 0;
    private static final int H9 = 7;
    private static final int AD = 13 + 12;
    private static final int D3 = 13 + 1;
    private static final int C4 = 26 + 2;
    private static final int S2 = 39;
    private static final int S4 = 39 + 2;
    private static final int AS = 39 + 12;

    /**
     * JUnit makes a new test instance for every test, so each test gets a fresh GameState.
     */
    private final GameState state = new GameState();

    @Before
    public void deal()
    {
        state.deal();
        // A stored 2 is a call of 3; every seat has called, so play is open.
        for (int seat = 0; seat < GameState.SEATS; seat++) state.setCall(seat, 2);
    }

    private void hand(int seat, int... cards)
    {
        // Swaps in the exact cards a case needs, in place of the dealt hand.
        state.getHand(seat).clear();
        state.getHand(seat).addAll(cards);
    }

    @Test
    public void aSeatFollowsSuitElsePlaysASpadeElseAnyCard()
    {
        hand(0, H5);
        state.setCurrentPlayerIndex(0);
        // -1 marks a seat that has not called yet.
        state.setCall(3, -1);
        assertFalse("before every seat has called", state.canPlay(0, H5));
        state.setCall(3, 2);
        assertFalse("out of turn", state.canPlay(1, H2));
        assertTrue("the lead is free", state.canPlay(0, H5));
        state.play(0, H5);
        // The tests move the turn by hand after each play.
        state.setCurrentPlayerIndex(1);

        // Hearts were led, and seat 1 holds H2, so it must follow: D3 and S4 are barred.
        hand(1, H2, D3, S4);
        assertTrue(state.canPlay(1, H2));
        assertFalse(state.canPlay(1, D3));
        assertFalse(state.canPlay(1, S4));

        // With no heart in hand, a spade must be played.
        hand(1, D3, S4);
        assertFalse(state.canPlay(1, D3));
        assertTrue(state.canPlay(1, S4));

        // With neither hearts nor spades, any card in hand may be played.
        hand(1, D3, C4);
        assertTrue(state.canPlay(1, D3));
        assertTrue(state.canPlay(1, C4));
        assertFalse("not in the hand", state.canPlay(1, AS));

        state.play(1, C4);
        hand(1, D3);
        assertFalse("once a trick", state.canPlay(1, D3));
    }

    @Test
    public void theHighestSpadeTakesTheTrickElseTheHighestCardOfTheSuitLed()
    {
        // H9 is the highest heart, and AD, off suit, cannot take the trick.
        trick(H5, H9, AD, H2);
        assertEquals(1, state.trickWinner());
        // S2 trumps every heart.
        trick(H5, H9, AD, S2);
        assertEquals(3, state.trickWinner());
        // S4 outranks S2.
        trick(H5, S2, AD, S4);
        assertEquals(3, state.trickWinner());

        // The taker collects it and leads the next.
        assertEquals(3, state.collectTrick());
        assertEquals(1, state.getTricksTaken(1));
        assertEquals(2, state.getTricksTaken(3));
        assertEquals(3, state.getCurrentPlayerIndex());
        assertEquals(-1, state.getLeadCard());
    }

    /** Seat 0 leads and seats 1 to 3 follow, after the last trick is collected. */
    private void trick(int... cards)
    {
        // Collects first, so a new trick never starts on four cards already on the table.
        if (state.isTrickComplete()) state.collectTrick();
        for (int seat = 0; seat < GameState.SEATS; seat++) state.play(seat, cards[seat]);
    }

    @Test
    public void aMetCallScoresItsValueEachOvertrickATenthAndAMissedCallLosesIt()
    {
        // Every seat called 3.
        take(0, 3);
        take(1, 5);
        take(2, 2);
        // Every seat called 3 (stored as 2). With 3 tricks the score is 3, with 5 it is 3 + 2 *
        // 0.1 = 3.2, and with 2 it is -3.
        assertEquals(3f, state.roundScore(0), 1e-4);
        assertEquals(3.2f, state.roundScore(1), 1e-4);
        assertEquals(-3f, state.roundScore(2), 1e-4);
    }

    private void take(int taker, int tricks)
    {
        // play is called without canPlay, so these cards need not be in the hands. AS beats three
        // H2s every time.
        int[] cards = { H2, H2, H2, H2 };
        cards[taker] = AS;
        for (int i = 0; i < tricks; i++)
        {
            trick(cards);
            state.collectTrick();
        }
    }

    @Test
    public void seatsCallFromOneToEightAndPlayOnlyCardsTheyMayThroughAGameOfFiveRounds()
    {
        Player player = new Player(state);
        for (int round = 0; round < GameState.ROUNDS; round++)
        {
            assertFalse(state.isGameOver());
            state.deal();
            for (int seat = 0; seat < GameState.SEATS; seat++)
            {
                int call = player.chooseCall(seat);
                // Stored 0 to 7, a call of 1 to 8.
                assertTrue(call >= 0 && call <= 7);
                state.setCall(seat, call);
            }
            // The seat after the dealer leads the first trick.
            state.setCurrentPlayerIndex(GameState.nextSeat(state.getDealerIndex()));
            // 52 plays, that is 13 tricks of four cards.
            for (int card = 0; card < 52; card++)
            {
                int seat = state.getCurrentPlayerIndex();
                int choice = player.chooseCard(seat);
                assertTrue(state.canPlay(seat, choice));
                state.play(seat, choice);
                state.setCurrentPlayerIndex(GameState.nextSeat(seat));
                if (state.isTrickComplete()) state.collectTrick();
            }
            state.endRound();
        }
        assertTrue(state.isGameOver());
        for (int seat = 0; seat < GameState.SEATS; seat++)
        {
            // No seat's total is above the winner's.
            assertTrue(state.getTotal(seat) <= state.getTotal(state.getWinner()));
        }
    }
}
