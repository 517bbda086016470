/*
 * Callback contract for a training service news screen: it is told when loading starts and stops,
 * and gets the parsed news list or an error message.
 */
package com.shop.welcome.interfaces;

import com.shop.welcome.Networks.Model.TrainingServiceNewsListModel;

import java.util.List;

public interface OnTrainingServiceNewsListView {
    void onTrainingServiceNewsStartLoading();

    void onTrainingServiceNewsShowMessage(String errorMsg);

    void onTrainingServiceNewsStopLoading();

    void onTrainingServiceNewsResponseData(List<TrainingServiceNewsListModel> tserviceNewsiistModels);

}
