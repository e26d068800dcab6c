/*
 * Shows up to four answer buttons in a fixed color order and reports which choice was tapped.
 * setChoices stores the list, resets every button, then labels and fades in one button per choice
 * and hides the rest. A tap maps the button to the choice at the same index, notifies the listener
 * with the current player, then locks all buttons and marks them correct or wrong. revealAnswers
 * runs the same marking without notifying. setChoices must run before any tap or reveal, because
 * both read the stored choices.
 */
package com.zh.quiz.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zh.quiz.R;
import com.zh.quiz.model.Choice;
import com.zh.quiz.model.Player;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class ChoicesView extends ConstraintLayout implements View.OnClickListener {
    private List<Integer> colors;
    private int correctColor = -1;
    private int wrongColor = -1;
    /**
     * Button position is the shared index into choices and colors, so the three lists must stay in
     * the same order.
     */
    private List<? extends Button> buttons;
    private List<Choice> choices;
    private Player player;
    private OnAnswerListener answerListener;

    public ChoicesView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ChoicesView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initViews();
        initColors();
    }

    private void initColors() {
        int red = ContextCompat.getColor(getContext(), R.color.choice_color_red);
        int blue = ContextCompat.getColor(getContext(), R.color.choice_color_blue);
        int yellow = ContextCompat.getColor(getContext(), R.color.choice_color_yellow);
        int green = ContextCompat.getColor(getContext(), R.color.choice_color_green);
        correctColor = ContextCompat.getColor(getContext(), R.color.choice_color_correct);
        wrongColor = ContextCompat.getColor(getContext(), R.color.choice_color_wrong);
        // This order (red, blue, yellow, green) is the base color of buttons 1 to 4, applied by
        // position in resetButtons.
        colors = Arrays.asList(red, blue, yellow, green);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_choices_view, this);
        buttons = Arrays.asList(
                findViewById(R.id.choiceButton1),
                findViewById(R.id.choiceButton2),
                findViewById(R.id.choiceButton3),
                findViewById(R.id.choiceButton4)
        );
        for (Button button : buttons) {
            button.setOnClickListener(this);
        }
    }

    private void highlightAnswers(Choice userChoice) {
        // A null userChoice, as passed by revealAnswers, skips the listener; an unset listener is
        // skipped too.
        if (null != userChoice && null != answerListener)
            answerListener.onAnswer(userChoice, player);
        int index = 0;
        for (Choice choice : choices) {
            Button button = buttons.get(index++);
            button.setEnabled(false);
            button.setBackgroundColor(choice.getCorrect() ? correctColor : wrongColor);
            // Only unpicked wrong buttons fade to 0.2 alpha, so a wrong pick stays fully visible
            // in wrongColor beside the correct one.
            if (!choice.getCorrect() && !(Objects.equals(userChoice, choice))) {
                button.setAlpha(0.2f);
            }
        }
    }

    /**
     * Undoes everything highlightAnswers changed: base color by position, enabled again, full
     * alpha.
     */
    private void resetButtons() {
        int i = 0;
        for (Button button : buttons) {
            button.setBackgroundColor(colors.get(i++));
            button.setEnabled(true);
            button.setAlpha(1f);
        }
    }

    @Override
    public void onClick(View view) {
        // indexOf gives the clicked button's slot, which is the same slot its choice was placed in
        // by setChoices.
        int index = buttons.indexOf(view);
        highlightAnswers(choices.get(index));
    }

    public final void setAnswerClickListener(OnAnswerListener listener) {
        answerListener = listener;
    }

    /**
     * More than four choices makes buttons.get throw. With an empty list all four buttons are
     * hidden.
     */
    public final void setChoices(List<Choice> choices) {
        this.choices = choices;
        // Reset comes first so buttons disabled and dimmed by the last answer are usable again.
        resetButtons();
        for (int index = 0; index < choices.size(); index++) {
            buttons.get(index).setText(choices.get(index).getAnswer());
            buttons.get(index).setVisibility(View.VISIBLE);
            YoYo.with(Techniques.FadeIn).duration(500).playOn(buttons.get(index));
        }

        // hide the buttons that have no choice, from the last one down. With 3 choices only button
        // 3 is hidden.
        for (int i = buttons.size() - 1; i >= choices.size(); --i) {
            buttons.get(i).setVisibility(View.GONE);
        }

    }

    /**
     * This value is what the listener receives on the next tap; it stays null if never set.
     */
    public final void setPlayer(Player player) {
        this.player = player;
    }

    /**
     * Passing null marks the buttons without reporting an answer to the listener.
     */
    public final void revealAnswers() {
        highlightAnswers(null);
    }

    public interface OnAnswerListener {
        void onAnswer(Choice choice, Player player);
    }
}
