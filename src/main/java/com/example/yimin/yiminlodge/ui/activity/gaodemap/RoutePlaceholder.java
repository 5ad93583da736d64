/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.example.yimin.yiminlodge.ui.activity.gaodemap;

class RoutePlaceholder
{
}
