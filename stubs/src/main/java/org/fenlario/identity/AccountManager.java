package org.fenlario.identity;

/**
 * Stand-in for the absent server core: the account service; the parts only hold a reference.
 */
public class AccountManager {
}
