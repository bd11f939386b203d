/*
 * A horizontally swiped card carousel: a ViewGroup builds a window of up to five adapter-bound
 * cards around the focused one, with a side card and a hidden card on each side. A swipe of more
 * than 100 pixels, or setCurrent, runs moveTo. moveTo updates each attached card's CardState, has
 * the CardTransformer animate the change, recycles cards through the pool and notifies
 * CardStateListeners. onMeasure and onLayout size and place each child by that state, while the
 * transformer sets rotation, scale, alpha and pivot. setAdapter must come first, and later adapter
 * changes reach the view through its DataObserver, which rebuilds the window at the current index.
 */
package com.sylanix.library.mvp.wordcard.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class TouchCardView extends ViewGroup {

    /**
     * Adapter index of the focused card: -1 until setAdapter sets it to 0. moveTo writes it only
     * at its end, so a rejected move leaves it unchanged.
     */
    private int current = -1;
    private CardAdapter adapter;
    /**
     * Registered in setAdapter; its onChanged calls refresh, so each notifyChanged on the adapter
     * rebuilds the cards at current.
     */
    private AdapterObserver adapterObserver = new AdapterObserver();
    /**
     * Holds every CardHolder created by obtainCard, and children are mapped back to holders
     * through it, so each child view must have been added via obtainCard.
     */
    private CardPool viewPool = new CardPool();
    /**
     * Cleared once a swipe fires and set again only on the next ACTION_DOWN, so one drag moves at
     * most one card.
     */
    private boolean swipeEnabled = true;
    private CardTransformer transformer = new DefaultCardTransformer();
    private OnSelectInterceptor selectInterceptor;
    private List<CardStateListener> listeners;

    public TouchCardView(Context context) {
        this(context, null);
    }

    public TouchCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True only when an interceptor is set, the index is in range, a pooled card holds that index
     * and shouldSelect returns true. moveTo returns early on true, so without an interceptor this
     * never blocks a move.
     */
    private boolean canSelect(int select) {
        if (selectInterceptor == null || adapter == null || select <= -1 || select >= adapter.getCount()) {
            return false;
        }
        CardHolder card = findCardByPosition(select);
        if (card != null) {
            CardState state = card.getState();
            return selectInterceptor.shouldSelect(card, state.state, state.getPosition());
        }
        return false;
    }

    private CardHolder getCardForChild(int child) {
        return viewPool.findByView(getChildAt(child));
    }

    private CardHolder findCardByPosition(int position) {
        return viewPool.findByPosition(position);
    }

    /**
     * Reuses an idle holder only once the pool is full; until then each call creates a card from
     * the adapter, gives it the current transformer and pools it. The caller must take the holder
     * out of the idle state before calling again, or findIdle would return the same holder.
     */
    private CardHolder obtainCard(int position) {
        CardHolder holder = viewPool.findIdle();
        if (holder == null) {
            holder = adapter.onCreateCard(this, position);
            holder.setTransformer(transformer);
            viewPool.add(holder);
        }
        return holder;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // onMeasure casts each child's params to MarginLayoutParams, so all three
        // generateLayoutParams overrides return that type.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Records downX for both touch handlers and re-arms swiping on ACTION_DOWN. Once a move strays
     * more than 100 pixels horizontally, the gesture is taken from the clickable cards and sent to
     * onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                swipeEnabled = true;
                downX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                return Math.abs(downX - moveX) > 100;

            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }

    /**
     * Places each card by its state around the horizontal centre, top edge at 0. For a width of
     * 1000 and a 600-wide card, a focused card spans 200 to 800. STATE_SIDE_LEFT and
     * STATE_HIDDEN_RIGHT span 500 to 1100, and STATE_SIDE_RIGHT and STATE_HIDDEN_LEFT span -100 to
     * 500. An idle card matches no case and is not laid out.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth();
        getHeight();

        for (int i = 0; i < getChildCount(); i++) {
            CardHolder card = getCardForChild(i);
            View view = card.getView();
            int state = card.getState().state;
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();

            int left;
            switch (state) {
                case CardHolder.STATE_HIDDEN_RIGHT:
                case CardHolder.STATE_SIDE_LEFT:
                    left = width / 2;
                    view.layout(left, 0, measuredWidth + left, measuredHeight);
                    break;
                case CardHolder.STATE_HIDDEN_LEFT:
                case CardHolder.STATE_SIDE_RIGHT:
                    left = width / 2;
                    view.layout(left - measuredWidth, 0, left, measuredHeight);
                    break;
                case CardHolder.STATE_FOCUSED:
                    left = width / 2;
                    view.layout(left - measuredWidth / 2, 0, left + measuredWidth / 2, measuredHeight);
                    break;
            }
        }
    }

    /**
     * An exact spec is used as given. A non-exact height becomes the focused card's height plus
     * its vertical margins and this view's vertical padding. A non-exact width becomes the sum of
     * the side cards' widths and horizontal margins, plus horizontal padding.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final boolean measureMatchParentHeight = heightMode != MeasureSpec.EXACTLY;
        final boolean measureMatchParentWidth = widthMode != MeasureSpec.EXACTLY;
        int width = 0;
        int height = 0;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        for (int i = 0; i < getChildCount(); i++) {
            CardHolder card = getCardForChild(i);
            View view = card.getView();
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            // Runs after measureChild so the holder caches the new measured width and pivot.
            card.measure();
            if (measureMatchParentHeight) {
                if (card.getState().state == CardHolder.STATE_FOCUSED) {
                    MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
                    int childHeight = view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + getPaddingTop() + getPaddingBottom();
                    height = childHeight;
                }
            }
            if (measureMatchParentWidth) {
                if (card.getState().state == CardHolder.STATE_SIDE_LEFT || card.getState().state == CardHolder.STATE_SIDE_RIGHT) {
                    MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
                    width += (view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                }
            }
        }
        if (measureMatchParentWidth) {
            width += getPaddingLeft() + getPaddingRight();
        }
        // Each non-exact dimension is then passed to the transformer, which can add room for
        // rotated side cards.
        if (transformer != null) {
            if (measureMatchParentHeight) {
                height = transformer.computeWidth(height, this);
            }
            if (measureMatchParentWidth) {
                width = transformer.computeHeight(width, this);
            }
        }
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, widthMode), MeasureSpec.makeMeasureSpec(height, heightMode));
    }

    /**
     * Set in onInterceptTouchEvent on ACTION_DOWN and read by onTouchEvent to measure the drag.
     */
    private float downX;

    /**
     * Consuming ACTION_DOWN keeps the rest of the gesture coming here. A move more than 100 pixels
     * from downX, while swiping is armed and no card is animating, fires one step: dragging left
     * shows the next card, dragging right the previous one.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                boolean animating = isAnimating();
                if (Math.abs(downX - moveX) > 100 && swipeEnabled && !animating) {//should next
                    swipeEnabled = false;
                    if (downX > moveX) {//next
                        showNext();
                    } else {//previous
                        showPrevious();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Null or the same adapter is ignored. The new adapter is registered before notifyChanged, so
     * that call reaches refresh and builds the first window at index 0.
     */
    public void setAdapter(CardAdapter adapter) {
        if (adapter == null) {
            return;
        }
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterObserver(adapterObserver);
        }
        adapter.registerObserver(adapterObserver);
        this.adapter = adapter;
        this.current = 0;
        adapter.notifyChanged();
    }

    /**
     * Passes the same checks as a swipe, so it is ignored while animating or when out of range. A
     * jump of anything but one index rebuilds all cards without animation.
     */
    public void setCurrent(int position) {
        moveTo(position);
    }

    public void setOnSelectInterceptor(OnSelectInterceptor selectInterceptor) {
        this.selectInterceptor = selectInterceptor;
    }

    /**
     * Also updates every pooled holder, attached or not, so recycled cards use the new
     * transformer; null is ignored.
     */
    public void setTransforms(CardTransformer transformer) {
        if (transformer == null) {
            return;
        }
        if (this.transformer == transformer) {
            return;
        }
        this.transformer = transformer;
        for (int i = 0; i < viewPool.cards.size(); i++) {
            viewPool.cards.valueAt(i).setTransformer(transformer);
        }
    }

    /**
     * Since current is passed unchanged, an accepted call takes moveTo's rebuild path and rebinds
     * every card from the adapter.
     */
    private void refresh() {
        moveTo(current);
    }

    /**
     * Checks only attached cards; moveTo refuses to start a move until every one has finished.
     */
    public boolean isAnimating() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getCardForChild(i).isAnimating()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public interface DataObserver {
        void onChanged();
    }

    public interface OnSelectInterceptor {
        boolean shouldSelect(CardHolder holder, int state, int position);
    }

    public class AdapterObserver implements DataObserver {

        private AdapterObserver() {
        }

        @Override
        public void onChanged() {
            refresh();
        }
    }

    /**
     * Default CardHolder: inflates the layout without attaching it, keeps its own CardState and
     * drives each state change through one reusable 0-to-1 animator. The animator's value is
     * passed to the transformer as the fraction.
     */
    public static class CardItem implements CardHolder {

        private View view;
        private CardState state = new CardState();
        private CardTransformer transformer;
        private int measuredWidth;
        private ValueAnimator animator;

        private Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        };

        public CardItem(ViewGroup root, int layoutId) {
            view = LayoutInflater.from(root.getContext()).inflate(layoutId, root, false);
            animator = ObjectAnimator.ofFloat(0, 1);
            // Clickable so taps reach the listener set in bindCard, which is why
            // onInterceptTouchEvent must take over horizontal drags.
            view.setClickable(true);
        }

        /**
         * Caches the measured width for getWidth and sets the pivot from the transformer, which is
         * bottom centre with the default transformer.
         */
        @Override
        public void measure() {
            measuredWidth = view.getMeasuredWidth();
            if (transformer != null) {
                setPivot(transformer.getPivot(view));
            }
        }

        @Override
        public void reset() {
            state.clear();
        }

        @Override
        public int getWidth() {
            return measuredWidth;
        }

        @Override
        public boolean isAnimating() {
            return animator.isRunning();
        }

        @Override
        public CardState getState() {
            return state;
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void setTransformer(CardTransformer transformer) {
            this.transformer = transformer;
        }

        /**
         * Each state change records the old state, updates CardState, then animates or snaps from
         * old to new: offsetBy picks a hidden state, moveToSide a side state, focus the focused
         * state.
         */
        @Override
        public void offsetBy(boolean reset, int distance) {
            int current = state.state;
            state.setDirection(distance);
            int next = state.state;
            animateTransform(reset, next, current);

        }

        @Override
        public void focus(boolean reset) {
            int current = state.state;
            state.setFocused();
            int next = state.state;
            animateTransform(reset, next, current);

        }

        @Override
        public void moveToSide(boolean reset, int direction) {
            int current = state.state;
            state.setSide(direction);
            int next = state.state;
            animateTransform(reset, next, current);
        }

        /**
         * state is the new state and current the one being left. When reset is true, old listeners
         * are removed first, so a recycled card does not replay its previous transition.
         * Interpolator and duration come from the transformer for this pair of states.
         */
        private void animateTransform(boolean reset, int state, int current) {
            if (transformer == null) {
                return;
            }
            if (reset) {
                animator.removeAllListeners();
                animator.removeAllUpdateListeners();
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float fraction = (float) animation.getAnimatedValue();
                        transformer.transform(view, state, current, fraction);
                    }
                });
                animator.setInterpolator(transformer.getInterpolator(state, current));
                animator.setDuration(transformer.getDuration(state, current));
                animator.addListener(animatorListener);
                animator.start();
            } else {
                // Without animation the end pose is applied at once, at fraction 1.
                transformer.transform(view, state, current, 1);
            }
        }

        private void setPivot(float[] floats) {
            view.setPivotX(floats[0]);
            view.setPivotY(floats[1]);
        }

        @Override
        public <T extends View> T findViewById(int id) {
            return view.findViewById(id);
        }
    }

    /**
     * The list is created on first use; listeners are called in the order added, and duplicates
     * are called again.
     */
    public void addCardListener(CardStateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * moveTo calls these after the card's state has changed, so state is the new state and
     * position is the card's adapter index.
     */
    public interface CardStateListener {
        void onFocused(CardHolder holder, int state, int position);

        void onMoved(CardHolder holder, int state, int position);

        void onHidden(CardHolder holder, int state, int position);
    }

    public void showNext() {
        moveTo(current + 1);
    }

    /**
     * A step of exactly one animates the attached cards one slot over, removes the card now three
     * away and adds the card newly two away. Any other distance resets every card, removes all
     * views and rebuilds the window without animation.
     */
    void moveTo(int position) {
        if (canSelect(position)) {
            return;
        }
        if (isAnimating()) {
            return;
        }

        if (adapter == null) {
            return;
        }
        // Also rejects every index when the adapter is empty.
        if (position < 0 || position > adapter.getCount() - 1) {
            return;
        }
        int count = adapter.getCount();
        int childCount = getChildCount();

        // A jump of more than one card has direction 0: every card is reset and all views are
        // dropped. Moving to the current position also falls into this branch.
        boolean sparse = Math.abs(current - position) != 1;
        int direction = 0;
        if (!sparse) {
            direction = (current > position) ? -1 : 1;
        }
        CardHolder focusedHolder = null;
        CardHolder lastHolder = null;
        for (int i = 0; i < childCount; i++) {
            CardHolder holder = getCardForChild(i);
            CardState state = holder.getState();
            if (direction == -1 || direction == 1) {
                int distance = position - state.getPosition();
                // distance is the target minus the card's index. Moving from 4 to 5 (direction 1):
                // card 2 gives 3 and is reset for removal. Card 3 gives 2 and goes to HIDE_LEFT,
                // card 4 gives 1 and becomes SIDE_RIGHT, card 5 is focused and card 6 gives -1 and
                // becomes SIDE_LEFT. Multiplying by direction lets a backward step reuse the same
                // cases.
                switch (distance * direction) {
                    case -3:
                    case 3:
                        // Once idle, the card no longer matches findByPosition, and obtainCard can
                        // reuse it when the pool is full; its view is removed after the loop.
                        holder.reset();
                        lastHolder = holder;
                        break;
                    case -2:
                    case 2:
                        holder.offsetBy(true, distance);
                        if (listeners != null) {
                            for (CardStateListener listener : listeners) {
                                listener.onHidden(holder, state.state, state.getPosition());
                            }
                        }
                        break;
                    case -1:
                    case 1:
                        holder.moveToSide(true, distance);
                        if (listeners != null) {
                            for (CardStateListener listener : listeners) {
                                listener.onMoved(holder, state.state, state.getPosition());
                            }
                        }
                        break;
                    case 0:
                        //focus
                        holder.focus(true);
                        focusedHolder = holder;
                        if (listeners != null) {
                            for (CardStateListener listener : listeners) {
                                listener.onFocused(holder, state.state, state.getPosition());
                            }
                        }
                        break;
                }
            } else {
                holder.reset();
            }
        }
        // Done after the loop so getCardForChild can still reach every child while the states are
        // reset.
        if (direction == 0) {
            removeAllViews();
        }
        if (lastHolder != null) {
            removeView(lastHolder.getView());
        }

        // start is the first adapter index and end is a count of cards, giving position-2 to
        // position+2 clipped at the ends. For 10 items: position 0 gives 0-2, 1 gives 0-3, 5 gives
        // 3-7, 8 gives 6-9 and 9 gives 7-9.
        int start = 0;
        int end;
        if (position == 0) {
            start = 0;
            end = Math.min(3, count);
        } else if (position == count - 1) {
            start = count - 3;
            end = 3;
        } else if (position == 1) {
            start = 0;
            end = 4;
        } else if (position == count - 2) {
            start = count - 4;
            end = 4;
        } else {
            start = position - 2;
            end = 5;
        }
        // Taken whenever no card is attached, as after a rebuild. Each card gets its state before
        // the next obtainCard: focused at the target, side at distance 1, hidden otherwise.
        if (getChildCount() == 0) {
            for (int i = 0; i < end; i++) {
                CardHolder holder = obtainCard(start);
                adapter.bindCard(holder, start);
                addCardView(holder.getView());
                if (start == position) {
                    holder.focus(false);
                    if (listeners != null) {
                        for (CardStateListener listener : listeners) {
                            listener.onFocused(holder, holder.getState().state, start);
                        }
                    }
                    focusedHolder = holder;
                } else {
                    int distance = position - start;
                    if (Math.abs(distance) == 1) {
                        holder.moveToSide(false, distance);
                        if (listeners != null) {
                            for (CardStateListener listener : listeners) {
                                listener.onMoved(holder, holder.getState().state, start);
                            }
                        }
                    } else {
                        holder.offsetBy(false, distance);
                        if (listeners != null) {
                            for (CardStateListener listener : listeners) {
                                listener.onHidden(holder, holder.getState().state, start);
                            }
                        }
                    }

                }
                // The index is stored last; getPosition still reports -1 for any card left idle.
                holder.getState().position = start;
                start++;
            }
        } else if (direction == 1) {
            //add next
            if (count - 1 - position > 1) {
                int next = position + 2;
                CardHolder holder = obtainCard(next);
                adapter.bindCard(holder, next);
                addCardView(holder.getView());
                holder.offsetBy(true, -1);
                holder.getState().position = next;
                if (listeners != null) {
                    for (CardStateListener listener : listeners) {
                        listener.onHidden(holder, holder.getState().state, holder.getState().getPosition());
                    }
                }
            }
        } else if (direction == -1) {
            // Mirror of the forward case: moving back to 2 adds card 0 in HIDE_LEFT; at 1 or 0 no
            // card lies two behind.
            if (position > 1) {
                //add previous
                int previous = position - 2;
                CardHolder holder = obtainCard(previous);
                adapter.bindCard(holder, previous);
                addCardView(holder.getView());
                holder.offsetBy(true, 1);
                holder.getState().position = previous;
                if (listeners != null) {
                    for (CardStateListener listener : listeners) {
                        listener.onHidden(holder, holder.getState().state, holder.getState().getPosition());
                    }
                }
            }
        }
        // The side cards overlap the centre, so the focused view is raised above them.
        if (focusedHolder != null) {
            bringChildToFront(focusedHolder.getView());
        }
        current = position;
    }

    public void showPrevious() {
        moveTo(current - 1);
    }

    private void addCardView(View view) {
        addView(view, new MarginLayoutParams(view.getLayoutParams()));
    }

    /**
     * These codes must equal the CardState constants, since states are stored as CardState values
     * but compared with these in onLayout, onMeasure and the transformer.
     */
    public interface CardHolder {
        int STATE_FOCUSED = 0;
        int STATE_HIDDEN_LEFT = 1;
        int STATE_HIDDEN_RIGHT = 2;
        int STATE_SIDE_RIGHT = 3;
        int STATE_SIDE_LEFT = 4;

        <T extends View> T findViewById(int id);

        CardState getState();

        void setTransformer(CardTransformer transformer);

        void focus(boolean animated);

        void moveToSide(boolean animated, int direction);

        View getView();

        void offsetBy(boolean animated, int distance);

        void measure();

        void reset();

        int getWidth();

        boolean isAnimating();
    }

    /**
     * Keyed by each view's hashCode. Nothing here removes entries, so the pool grows to maxSize
     * before obtainCard starts recycling.
     */
    public class CardPool {
        private int maxSize = 5;
        private SparseArray<CardHolder> cards = new SparseArray<>();

        private CardPool() {
        }

        /**
         * Below maxSize this returns null so the caller creates a new card; once full, the first
         * idle holder is returned.
         */
        private CardHolder findIdle() {
            if (!isFull()) {
                return null;
            }
            for (int i = 0; i < cards.size(); i++) {
                CardHolder holder = cards.valueAt(i);
                if (holder.getState().isIdle()) {
                    return holder;
                }
            }
            return null;
        }

        private boolean isFull() {
            return cards.size() >= maxSize;
        }

        private CardHolder findByView(View view) {
            if (view == null) {
                return null;
            }
            return cards.get(view.hashCode());
        }

        /**
         * Idle holders report -1, so they never match a valid index; the first match in pool order
         * is returned.
         */
        private CardHolder findByPosition(int position) {
            for (int i = 0; i < cards.size(); i++) {
                CardHolder holder = cards.valueAt(i);
                if (holder.getState().getPosition() == position) {
                    return holder;
                }
            }
            return null;
        }

        private void add(CardHolder holder) {
            View view = holder.getView();
            int idx = cards.indexOfValue(holder);
            if (idx == -1) {
                cards.append(view.hashCode(), holder);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CardAdapter adapter, View view, int state, int position);
    }

    /**
     * A card's display state and adapter index; IDLE marks a reset card that the pool may hand out
     * again.
     */
    public static class CardState {
        public static final int FOCUSED = 0;
        public static final int HIDE_LEFT = 1;
        public static final int HIDE_RIGHT = 2;
        public static final int SIDE_RIGHT = 3;
        public static final int SIDE_LEFT = 4;
        public static final int IDLE = -1;
        private int position;
        private int state = IDLE;

        /**
         * A positive distance, meaning the card has a lower index than the target, gives
         * HIDE_LEFT; zero or negative gives HIDE_RIGHT.
         */
        public void setDirection(int distance) {
            if (distance > 0) {
                state = HIDE_LEFT;
            } else {
                state = HIDE_RIGHT;
            }
        }

        public boolean isIdle() {
            return state == IDLE;
        }

        public int getState() {
            return state;
        }

        public int getPosition() {
            return isIdle() ? -1 : position;
        }

        public void setFocused() {
            state = FOCUSED;
        }

        public void clear() {
            state = IDLE;
        }

        /**
         * moveTo passes the target minus the card's index, so the card just before the focused one
         * gets SIDE_RIGHT, which onLayout places left of centre.
         */
        public void setSide(int direction) {
            if (direction > 0) {
                state = SIDE_RIGHT;
            } else {
                state = SIDE_LEFT;
            }
        }
    }

    /**
     * transform receives the new state, the state being left and a fraction from 0 to 1; getPivot
     * returns x then y.
     */
    public interface CardTransformer {
        void transform(View view, int state, int current, float fraction);

        float[] getPivot(View view);

        int computeWidth(int width, TouchCardView cardView);

        int computeHeight(int height, TouchCardView cardView);

        TimeInterpolator getInterpolator(int next, int current);

        long getDuration(int next, int current);
    }

    public static class DefaultCardTransformer implements CardTransformer {

        private DefaultCardTransformer() {
        }

        @Override
        public void transform(View view, int state, int current, float fraction) {
            switch (state) {
                case CardState.FOCUSED:
                    transformFocused(view, current, fraction);
                    break;
                case CardState.HIDE_LEFT:
                case CardState.HIDE_RIGHT:
                    transformBehind(view, state, current, fraction);
                    break;
                case CardState.SIDE_RIGHT:
                case CardState.SIDE_LEFT:
                    transformSide(view, state, current, fraction);
                    break;
            }
        }

        /**
         * Grows from 0.9 to full size, reaching 0.95 at fraction 0.5. It slides in from half a
         * card width off centre: -width/2 when leaving SIDE_RIGHT, which sits left of centre,
         * otherwise +width/2, reaching 0 at fraction 1.
         */
        private void transformFocused(View view, float current, float fraction) {
            view.setRotation(0);
            view.setAlpha(1);
            float scale = 0.9f + (1 - 0.9f) * fraction;
            view.setScaleX(scale);
            view.setScaleY(scale);
            int width = view instanceof CardHolder ? ((CardHolder) view).getWidth() / 2 : view.getWidth() / 2;
            view.setTranslationX(-width * (1 - fraction) * (current == CardState.SIDE_RIGHT ? 1 : -1));
        }

        /**
         * type is 1 for SIDE_LEFT and -1 for SIDE_RIGHT. Leaving focus, the card tilts from 0 to
         * 15 degrees times type, fades to 0.7 and shrinks to 0.9. Its translation runs from
         * -width/2 times type to 0. From any other state only the alpha animates.
         */
        private void transformSide(View view, int state, int current, float fraction) {
            int type = state == CardHolder.STATE_SIDE_LEFT ? 1 : -1;
            if (current == CardState.FOCUSED) {
                view.setRotation(15 * type * fraction);
                view.setAlpha(1-0.3f*fraction);
                float scale = 1 - (1 - 0.9f) * fraction;
                view.setScaleX(scale);
                view.setScaleY(scale);
                int width = view instanceof CardHolder ? ((CardHolder) view).getWidth() / 2 : view.getWidth() / 2;
                view.setTranslationX(-width * (1 - fraction) * type);
            } else {
                view.setRotation(type * 15);
                view.setAlpha(1-0.3f*fraction);
                view.setScaleX(0.9f);
                view.setScaleY(0.9f);
                view.setTranslationX(0);
            }
        }

        /**
         * HIDE_LEFT tilts -15 degrees, HIDE_RIGHT 15. A card leaving a side state (codes 3 and 4)
         * fades from 0.7 to 0; from any other state it vanishes at once.
         */
        private void transformBehind(View view, int state, int current, float fraction) {
            int type = state == CardState.HIDE_LEFT ? -1 : 1;
            view.setRotation(type * 15);
            if (current >= 3) {
                view.setAlpha(0.7f * (1 - fraction));
            } else {
                view.setAlpha(0);
            }
            view.setScaleX(0.9f);
            view.setScaleY(0.9f);
            view.setTranslationX(0);
        }

        /**
         * Bottom centre, so rotation swings the card about its lower edge.
         */
        @Override
        public float[] getPivot(View view) {
            return new float[]{view.getMeasuredWidth() / 2, view.getMeasuredHeight()};
        }

        /**
         * Adds half the first side card's measured width times the sine; with no side card
         * attached nothing is added.
         */
        @Override
        public int computeWidth(int width, TouchCardView cardView) {
            int size = 0;
            for (int i = 0; i < cardView.getChildCount(); i++) {
                CardHolder holder = cardView.getCardForChild(i);
                int state = holder.getState().state;
                if (state == CardHolder.STATE_SIDE_LEFT || state == CardHolder.STATE_SIDE_RIGHT) {
                    // sine of the side card rotation (about 15 degrees)
                    double ratio = Math.sin(0.26179939560137916);
                    size = (int) (ratio * holder.getView().getMeasuredWidth() / 2);
                    break;
                }
            }
            return width + size;
        }

        /**
         * Adds twice the sine times the first side card's measured height, or nothing without a
         * side card.
         */
        @Override
        public int computeHeight(int height, TouchCardView cardView) {
            int size = 0;
            for (int i = 0; i < cardView.getChildCount(); i++) {
                CardHolder holder = cardView.getCardForChild(i);
                int state = holder.getState().state;
                if (state == CardHolder.STATE_SIDE_LEFT || state == CardHolder.STATE_SIDE_RIGHT) {
                    // sine of the side card rotation (about 15 degrees)
                    double ratio = Math.sin(0.26179939560137916);
                    size = (int) (ratio * holder.getView().getMeasuredHeight());
                    break;
                }
            }
            return height + size * 2;
        }

        /**
         * With a null interpolator ValueAnimator interpolates linearly.
         */
        @Override
        public TimeInterpolator getInterpolator(int next, int current) {
            return null;
        }

        @Override
        public long getDuration(int next, int current) {
            return 400;
        }
    }

    /**
     * onCreateCard inflates the adapter's layout into a CardItem. bindCard sets the click handler
     * and calls onBindCard. notifyChanged tells each registered observer so the view rebuilds.
     */
    public static abstract class CardAdapter<D> {
        private List<DataObserver> observers = new ArrayList<>();
        private int layoutResId;
        protected OnItemClickListener itemClickListener;
        protected List<D> items;
        protected Context context;

        public CardAdapter(int layoutResId, List<D> items) {
            this.layoutResId = layoutResId;
            this.items = items == null ? new ArrayList<D>() : items;
        }

        /**
         * An observer already present is not added again, so each notifyChanged reaches it once.
         */
        void registerObserver(DataObserver observer) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }

        void unregisterObserver(DataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyChanged() {
            for (DataObserver observer : observers) {
                observer.onChanged();
            }
        }

        protected final CardHolder createCardView(ViewGroup root, int layoutId) {
            return new CardItem(root, this.layoutResId);
        }

        /**
         * A non-null list is copied, so later changes to the caller's list are not seen; null
         * keeps the current items. Either way the view rebuilds.
         */
        public void setItems(List<D> items) {
            if (items != null) {
                this.items = new ArrayList<>(items);
            }
            notifyChanged();
        }

        /**
         * The click handler reads the holder's state at click time but uses the index captured at
         * bind, and also reports the click to the SensorsData auto-track helper. onBindCard is
         * skipped for an index past the items.
         */
        protected void bindCard(CardHolder holder, int position) {
            holder.getView().setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(CardAdapter.this, view, holder.getState().state, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            if (position < items.size()) {
                onBindCard(holder, items.get(position));
            }
        }

        protected abstract void onBindCard(CardHolder holder, D item);

        public D getItem(int position) {
            if (position >= items.size() || position < 0) return null;
            return items.get(position);
        }

        public int getCount() {
            return items.size();
        }

        /**
         * Stores the root's context for subclasses before creating the card.
         */
        protected CardHolder onCreateCard(ViewGroup root, int position) {
            context = root.getContext();
            return createCardView(root, position);
        }

        public void setOnItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }
}
