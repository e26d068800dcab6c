package com.zh.quiz.ui.decor;

/**
 * Each kind has one shared instance and a private constructor, so kinds can be compared with ==.
 */
public abstract class LayoutKind {

  public final static class ListLayout extends LayoutKind {
    public final static ListLayout instance = new ListLayout();

    private ListLayout() {
    }
  }

  public final static class CompactLayout extends LayoutKind {
    public final static CompactLayout instance = new CompactLayout();

    private CompactLayout() {
    }
  }

  public final static class GridLayout extends LayoutKind {
    public final static GridLayout instance = new GridLayout();

    private GridLayout() {
    }
  }
}
