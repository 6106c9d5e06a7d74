/*
 * Holds the latest agreements map and service-block data in BehaviorSubjects, so each subscriber
 * first receives the most recent value and then later updates. Setters push new values; getters
 * expose them as streams or as synchronous snapshots.
 */
package pl.evdedex.publio.data.managers;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Map;

import java8.util.Optional;

import pl.evdedex.publio.data.model.Agreement;
import pl.evdedex.publio.data.model.ServiceProvidingBlock;
import pl.evdedex.publio.data.model.dto.ServiceProvidingAgreementBlocksDto;

public class AgreementsManager {

  private BehaviorSubject<Map<Agreement.Type, Agreement>> agreements = BehaviorSubject.create();
  private BehaviorSubject<ServiceProvidingAgreementBlocksDto> serviceBlocksSubject = BehaviorSubject.create();

  public void setAgreements(Map<Agreement.Type, Agreement> data) {
    agreements.onNext(data);
  }

  public Observable<Map<Agreement.Type, Agreement>> getAgreementsObservable() {
    return agreements;
  }

  /**
   * Emits the agreement of the given type from each map that contains it, skipping maps where it
   * is absent or mapped to null.
   */
  public Observable<Agreement> getAgreementObservable(final Agreement.Type type) {
    return getAgreementsObservable()
        .map(map -> Optional.ofNullable(map.get(type)))
        .filter(agreementOpt -> agreementOpt.isPresent())
        .map(agreementOpt -> agreementOpt.get());
  }

  public boolean hasAgreement(final Agreement.Type type) {
    // False until setAgreements has been called at least once.
    Map<Agreement.Type, Agreement> value = agreements.getValue();
    return value != null && value.containsKey(type);
  }

  public void setServiceBlocks(final ServiceProvidingAgreementBlocksDto data) {
    serviceBlocksSubject.onNext(data);
  }

  public Observable<ServiceProvidingAgreementBlocksDto> getServiceBlocksObservable() {
    return serviceBlocksSubject;
  }

  public Observable<ServiceProvidingAgreementBlocksDto> getServiceBlocksObservable(ServiceProvidingBlock.Type type) {
    // Emits only the current or next value, once, and then completes.
    return serviceBlocksSubject.take(1);
  }

  /**
   * Null until setServiceBlocks has been called.
   */
  public ServiceProvidingAgreementBlocksDto getServiceBlocks() {
    return serviceBlocksSubject.getValue();
  }

  public boolean hasServiceBlock(ServiceProvidingBlock.Type type) {
    return true;
  }
}
