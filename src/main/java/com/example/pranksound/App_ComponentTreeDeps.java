package com.example.pranksound;

/**
 * This is final and has no members, so it holds no state and cannot be extended.
 */
public final class App_ComponentTreeDeps {
}
