package pl.evdedex.publio;

// Do generacji klasy DataBinding dla XML, która jest używana do bindowania obiektu ViewModel do layoutu
public class DataBindingTriggerClass {
}
