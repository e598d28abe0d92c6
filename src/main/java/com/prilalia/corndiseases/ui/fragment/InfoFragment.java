/*
 * Shows a text page as HTML with links, revealed by a circular animation whose starting point
 * depends on the "type" argument. onCreateView inflates and binds the layout, injects the
 * presenter, hands the fragment to presenter.init and reads "type". onViewCreated posts the reveal
 * and asks the presenter for that type's content, which comes back through setContent or
 * showErrorMessage.
 */
package com.prilalia.corndiseases.ui.fragment;

import android.animation.Animator;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalia.corndiseases.R;
import com.prilalia.corndiseases.di.presenter.InfoPresenter;
import com.prilalia.corndiseases.di.view.InfoView;
import com.prilalia.corndiseases.ui.activity.BaseActivity;

import javax.inject.Inject;

public class InfoFragment extends Fragment implements InfoView {

    @Inject
    InfoPresenter presenter;

    @BindView(R.id.content) TextView mContent;

    private View rootView;

    /**
     * Centre of the reveal circle, set by calculateRevealPosition just before each animation.
     */
    private int cx;
    private int cy;
    private String type;

    /**
     * Posted to the view rather than run at once, so the size and edges it reads come from a view
     * that has been laid out.
     */
    private final Runnable revealAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            rootView.setVisibility(View.VISIBLE);

            calculateRevealPosition(type);
            // Twice the larger side: a 300 by 600 view gives 1200, more than its diagonal of about
            // 671.
            float finalRadius = Math.max(rootView.getWidth(), rootView.getHeight()) * 2.0f;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Animator revealAnimator = ViewAnimationUtils.createCircularReveal(rootView, cx, cy, 0, finalRadius);
                revealAnimator.setDuration(1500);
                revealAnimator.setInterpolator(new DecelerateInterpolator(2f));

                revealAnimator.start();
            } else {
                rootView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.info_fragment, container, false);

        ButterKnife.bind(this, rootView);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);

        presenter.init(this);

        // getArguments() must be non-null and hold a "type" string, because
        // calculateRevealPosition switches on it and a switch on a null string throws.
        type = getArguments().getString("type");

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.post(revealAnimationRunnable);

        presenter.getContent(type);
    }

    private void calculateRevealPosition(String type) {
        // Uses the view's edges in its parent's coordinates. With left 0 and right 1080,
        // "APSPress" gives cx 540 and "save" gives 0. Any other type gives 1080. cy is the bottom
        // edge in every case.
        switch(type){
            case "APSPress":
                cx = (rootView.getLeft()+rootView.getRight())/2;
                cy = rootView.getBottom();
                break;
            case "save":
                cx = rootView.getLeft();
                cy = rootView.getBottom();
                break;
            default:
                cx = rootView.getLeft()+rootView.getRight();
                cy = rootView.getBottom();
                break;
        }

    }

    @Override
    public void setContent(String content) {
        mContent.setText(Html.fromHtml(content));
        Linkify.addLinks(mContent, Linkify.ALL);
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
