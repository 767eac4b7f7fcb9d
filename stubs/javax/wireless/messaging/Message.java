/*
 * Stand-in for the Wireless Messaging API (JSR-120), which no registry serves: only the members
 * that the game's SMSManager calls.
 */
package javax.wireless.messaging;

public interface Message {
}
