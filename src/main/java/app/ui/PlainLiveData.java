/*
 * LiveData subclass that makes setValue and postValue public, so holders of this type can write
 * values directly. Every override simply delegates to LiveData.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public class PlainLiveData<T> extends LiveData<T> {
    public PlainLiveData() {
    }

    public PlainLiveData(T value) {
        super(value);
    }

    @Override
    public T getValue() {
        return super.getValue();
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
