package com.a.a;

/**
 * Stand-in for the crash-report kit that AndroidLauncher hands to a.a.a.a.e. It carries nothing.
 */
public final class a_2
{
}
