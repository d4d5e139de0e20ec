/*
 * Empty package-private class with no members or behaviour.
 */
package net.brirerel.laliga.adapter;

class Placeholder {
}
